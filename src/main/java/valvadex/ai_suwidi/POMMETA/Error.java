/*
 * Defines an App Inventor screen with an image, a label carrying a connection error text, and a
 * clock whose Timer handler closes the application. Loading happens in two stages. First,
 * run(CallContext) either applies form properties, components and event registrations at once when
 * the runtime's REPL flag is set, or queues them into the instance lists. Then $define replays
 * those queues in a fixed order to build the components, bind them into the form environment and
 * initialize them. Incoming events pass through dispatchEvent or dispatchGenericEvent, which find
 * handler procedures in the form environment by symbol and send failures to processException.
 */
package valvadex.ai_suwidi.POMMETA;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Serves both as the Android Form for this screen and as the module body whose run() performs the
 * loading steps; every ModuleMethod field is invoked through one shared ErrorFrame that switches
 * on the procedure's selector number.
 */
public class Error extends Form implements Runnable {
  /**
   * Cleared while run(CallContext) executes and assigned this instance only in $define after run
   * returns, so it is non-null only once a screen has got that far.
   */
  public static Error Error;
  /**
   * These static procedures are reassigned each time an instance is constructed; each wraps a
   * zero-argument setter and reaches it through ErrorFrame.apply0 by selector 18 to 26.
   */
  static ModuleMethod nullValueProc = null;
  static ModuleMethod formPropertiesProc = null;
  static ModuleMethod image1ReplPropertiesProc = null;
  static ModuleMethod image1PropertiesProc = null;
  static ModuleMethod labelErrorReplPropertiesProc = null;
  static ModuleMethod labelErrorPropertiesProc = null;
  static ModuleMethod clock1ReplPropertiesProc = null;
  static ModuleMethod clock1PropertiesProc = null;
  static final SimpleSymbol LOOKUP_HANDLER;
  static final SimpleSymbol DISPATCH_GENERIC_EVENT;
  static final SimpleSymbol DISPATCH_EVENT;
  static final SimpleSymbol SEND_ERROR;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol ADD_TO_COMPONENTS;
  static final SimpleSymbol ADD_TO_EVENTS;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol ANDROID_LOG_FORM;
  static final SimpleSymbol GET_SIMPLE_NAME;
  static final SimpleSymbol TIMER;
  static final SimpleSymbol CLOCK1_TIMER;
  /**
   * CLOCK_TYPE_NAME and CLOCK_TYPE_NAME_ALT hold the same class name; one is used by the REPL
   * branch of run and the other by the queued branch, and the same applies to the label and image
   * pairs.
   */
  static final FString CLOCK_TYPE_NAME;
  static final IntNum TIMER_INTERVAL_VALUE;
  static final SimpleSymbol TIMER_INTERVAL;
  static final SimpleSymbol TIMER_ALWAYS_FIRES;
  static final SimpleSymbol CLOCK1;
  static final FString CLOCK_TYPE_NAME_ALT;
  static final FString LABEL_TYPE_NAME;
  static final IntNum TEXT_COLOR_VALUE;
  static final SimpleSymbol TEXT_COLOR;
  static final IntNum TEXT_ALIGNMENT_VALUE;
  static final SimpleSymbol TEXT_ALIGNMENT;
  static final SimpleSymbol TEXT;
  static final IntNum FONT_SIZE_VALUE;
  static final SimpleSymbol FONT_SIZE;
  static final SimpleSymbol LABEL_ERROR;
  static final FString LABEL_TYPE_NAME_ALT;
  static final FString IMAGE_TYPE_NAME_ALT;
  static final IntNum WIDTH_VALUE;
  static final SimpleSymbol WIDTH;
  static final SimpleSymbol PICTURE;
  static final IntNum HEIGHT_VALUE;
  static final SimpleSymbol HEIGHT;
  static final SimpleSymbol IMAGE1;
  static final FString IMAGE_TYPE_NAME;
  static final SimpleSymbol TITLE_VISIBLE;
  static final SimpleSymbol TITLE;
  static final SimpleSymbol THEME;
  static final SimpleSymbol SIZING;
  static final SimpleSymbol SHOW_STATUS_BAR;
  static final SimpleSymbol SHOW_LISTS_AS_JSON;
  static final SimpleSymbol SCREEN_ORIENTATION;
  static final IntNum PRIMARY_COLOR_VALUE;
  static final SimpleSymbol PRIMARY_COLOR;
  static final SimpleSymbol APP_NAME;
  static final IntNum ALIGN_VERTICAL_VALUE;
  static final SimpleSymbol ALIGN_VERTICAL;
  static final IntNum ALIGN_HORIZONTAL_VALUE;
  static final SimpleSymbol ALIGN_HORIZONTAL;
  static final SimpleSymbol BOOLEAN_TYPE;
  static final SimpleSymbol ACTION_BAR;
  static final SimpleSymbol NUMBER_TYPE;
  static final IntNum ACCENT_COLOR_VALUE;
  static final SimpleSymbol ACCENT_COLOR;
  static final SimpleSymbol TEXT_TYPE;
  static final SimpleSymbol ABOUT_SCREEN;
  static final SimpleSymbol THE_NULL_VALUE;
  static final SimpleSymbol GET_MESSAGE;
  static final SimpleSymbol ERROR;
  public Boolean $Stdebug$Mnform$St;
  public Clock Clock1;
  public Image Image1;
  public Label Label_error;
  /**
   * Each entry is a four-element list (container, type name, component name, init thunk), consed
   * onto the front so the newest entry comes first until $define reverses the list.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Each entry is a pair (component name . event name), registered for delegation in $define.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Promises are consed at the front and forced in reverse, that is in the order they were added,
   * before any component is created.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to this form, to the created components and to event handler procedures;
   * dispatchEvent and lookupHandler read it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Each entry is a two-element list (variable symbol, value thunk); the thunk is called in
   * $define and its result is bound in the global variable environment.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod Clock1$Timer;

  static {
    try {
      // readResolve returns the canonical interned symbol, so environment lookups match symbols
      // created elsewhere through string$To$Symbol.
      LOOKUP_HANDLER = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_GENERIC_EVENT = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      DISPATCH_EVENT = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      GET_SIMPLE_NAME = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      TIMER = (SimpleSymbol)new SimpleSymbol("Timer").readResolve();
      CLOCK1_TIMER = (SimpleSymbol)new SimpleSymbol("Clock1$Timer").readResolve();
      CLOCK_TYPE_NAME = new FString("com.google.appinventor.components.runtime.Clock");
      TIMER_INTERVAL_VALUE = IntNum.make(2000);
      TIMER_INTERVAL = (SimpleSymbol)new SimpleSymbol("TimerInterval").readResolve();
      TIMER_ALWAYS_FIRES = (SimpleSymbol)new SimpleSymbol("TimerAlwaysFires").readResolve();
      CLOCK1 = (SimpleSymbol)new SimpleSymbol("Clock1").readResolve();
      CLOCK_TYPE_NAME_ALT = new FString("com.google.appinventor.components.runtime.Clock");
      LABEL_TYPE_NAME = new FString("com.google.appinventor.components.runtime.Label");
      TEXT_COLOR_VALUE = IntNum.make(new int[] { -65536, 0 });
      TEXT_COLOR = (SimpleSymbol)new SimpleSymbol("TextColor").readResolve();
      TEXT_ALIGNMENT_VALUE = IntNum.make(1);
      TEXT_ALIGNMENT = (SimpleSymbol)new SimpleSymbol("TextAlignment").readResolve();
      TEXT = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
      FONT_SIZE_VALUE = IntNum.make(16);
      FONT_SIZE = (SimpleSymbol)new SimpleSymbol("FontSize").readResolve();
      LABEL_ERROR = (SimpleSymbol)new SimpleSymbol("Label_error").readResolve();
      LABEL_TYPE_NAME_ALT = new FString("com.google.appinventor.components.runtime.Label");
      IMAGE_TYPE_NAME_ALT = new FString("com.google.appinventor.components.runtime.Image");
      WIDTH_VALUE = IntNum.make(-1030);
      WIDTH = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
      PICTURE = (SimpleSymbol)new SimpleSymbol("Picture").readResolve();
      HEIGHT_VALUE = IntNum.make(-1010);
      HEIGHT = (SimpleSymbol)new SimpleSymbol("Height").readResolve();
      IMAGE1 = (SimpleSymbol)new SimpleSymbol("Image1").readResolve();
      IMAGE_TYPE_NAME = new FString("com.google.appinventor.components.runtime.Image");
      TITLE_VISIBLE = (SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
      TITLE = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      THEME = (SimpleSymbol)new SimpleSymbol("Theme").readResolve();
      SIZING = (SimpleSymbol)new SimpleSymbol("Sizing").readResolve();
      SHOW_STATUS_BAR = (SimpleSymbol)new SimpleSymbol("ShowStatusBar").readResolve();
      SHOW_LISTS_AS_JSON = (SimpleSymbol)new SimpleSymbol("ShowListsAsJson").readResolve();
      SCREEN_ORIENTATION = (SimpleSymbol)new SimpleSymbol("ScreenOrientation").readResolve();
      PRIMARY_COLOR_VALUE = IntNum.make(new int[] { -16048335, 0 });
      PRIMARY_COLOR = (SimpleSymbol)new SimpleSymbol("PrimaryColor").readResolve();
      APP_NAME = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      ALIGN_VERTICAL_VALUE = IntNum.make(2);
      ALIGN_VERTICAL = (SimpleSymbol)new SimpleSymbol("AlignVertical").readResolve();
      ALIGN_HORIZONTAL_VALUE = IntNum.make(3);
      ALIGN_HORIZONTAL = (SimpleSymbol)new SimpleSymbol("AlignHorizontal").readResolve();
      BOOLEAN_TYPE = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      ACTION_BAR = (SimpleSymbol)new SimpleSymbol("ActionBar").readResolve();
      NUMBER_TYPE = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      ACCENT_COLOR_VALUE = IntNum.make(16777215);
      ACCENT_COLOR = (SimpleSymbol)new SimpleSymbol("AccentColor").readResolve();
      TEXT_TYPE = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      ABOUT_SCREEN = (SimpleSymbol)new SimpleSymbol("AboutScreen").readResolve();
      THE_NULL_VALUE = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      ERROR = (SimpleSymbol)new SimpleSymbol("Error").readResolve();
    }
    catch (Throwable $ex) {
      // Any failure while building the constants escapes unchecked through $sneakyThrow, so class
      // initialization fails instead of leaving null constants.
      throw $sneakyThrow($ex);
    }
  }

  /**
   * The steps must stay in this order. The environments and the four lists are reset before any
   * add* call uses them. Each component field is nulled before its descriptor is recorded. The
   * Timer handler is bound before its event is registered, and initRuntime runs last. Results of
   * the immediate REPL calls are written to the context's consumer.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(ERROR));
    this.global$Mnvar$Mnenvironment = Environment.make(strings.stringAppend(misc.symbol$To$String(ERROR), "-global-vars").toString());
    // The static reference is dropped here and set again only by $define, after this method has
    // returned.
    Error = null;
    this.form$Mnname$Mnsymbol = ERROR;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // When the runtime reports a REPL, the properties are applied at once to the live form.
    // Otherwise they are wrapped in a Promise that $define forces before it creates components.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(ERROR, ABOUT_SCREEN, "Error", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(ERROR, ACCENT_COLOR, ACCENT_COLOR_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(ERROR, ACTION_BAR, Boolean.TRUE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(ERROR, ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(ERROR, ALIGN_VERTICAL, ALIGN_VERTICAL_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(ERROR, APP_NAME, "ApsUserLKSI", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(ERROR, PRIMARY_COLOR, PRIMARY_COLOR_VALUE, NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(ERROR, SCREEN_ORIENTATION, "sensor", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(ERROR, SHOW_LISTS_AS_JSON, Boolean.FALSE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(ERROR, SHOW_STATUS_BAR, Boolean.FALSE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(ERROR, SIZING, "Responsive", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(ERROR, THEME, "AppTheme.Light.DarkActionBar", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(ERROR, TITLE, "Error", TEXT_TYPE);
      // Only the last setter's result is forwarded to the consumer; the earlier calls are made for
      // their side effects.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(ERROR, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE), $result);
    }
    else {
      this.addToFormDoAfterCreation(new Promise(formPropertiesProc));
    }
    this.Image1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the component is created immediately with its Repl property procedure.
      // Otherwise only a descriptor is queued, and $define later creates the component and runs
      // the queued property procedure.
      Values.writeValues(runtime.addComponentWithinRepl(ERROR, IMAGE_TYPE_NAME, IMAGE1, image1ReplPropertiesProc), $result);
    }
    else {
      this.addToComponents(ERROR, IMAGE_TYPE_NAME_ALT, IMAGE1, image1PropertiesProc);
    }
    this.Label_error = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(ERROR, LABEL_TYPE_NAME_ALT, LABEL_ERROR, labelErrorReplPropertiesProc), $result);
    }
    else {
      this.addToComponents(ERROR, LABEL_TYPE_NAME, LABEL_ERROR, labelErrorPropertiesProc);
    }
    this.Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(ERROR, CLOCK_TYPE_NAME_ALT, CLOCK1, clock1ReplPropertiesProc), $result);
    }
    else {
      this.addToComponents(ERROR, CLOCK_TYPE_NAME, CLOCK1, clock1PropertiesProc);
    }
    // The Timer handler is stored under the symbol Clock1$Timer in either the current runtime form
    // environment or this instance's environment; dispatchEvent later reaches it through
    // lookupHandler.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(CLOCK1_TIMER, this.Clock1$Timer);
    }
    else {
      this.addToFormEnvironment(CLOCK1_TIMER, this.Clock1$Timer);
    }
    // The REPL registers the Clock1 Timer event with the current form right away. The queued path
    // records the pair, and $define registers it after the form is published.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Clock1", "Timer");
    }
    else {
      this.addToEvents(CLOCK1, TIMER);
    }
    runtime.initRuntime();
  }
  
  /**
   * Sets the same form properties as the immediate REPL branch of run; it is called through
   * formPropertiesProc when $define forces the queued Promise, and it returns the result of the
   * last setter.
   */
  static Object setFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(ERROR, ABOUT_SCREEN, "Error", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(ERROR, ACCENT_COLOR, ACCENT_COLOR_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(ERROR, ACTION_BAR, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(ERROR, ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(ERROR, ALIGN_VERTICAL, ALIGN_VERTICAL_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(ERROR, APP_NAME, "ApsUserLKSI", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(ERROR, PRIMARY_COLOR, PRIMARY_COLOR_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(ERROR, SCREEN_ORIENTATION, "sensor", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(ERROR, SHOW_LISTS_AS_JSON, Boolean.FALSE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(ERROR, SHOW_STATUS_BAR, Boolean.FALSE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(ERROR, SIZING, "Responsive", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(ERROR, THEME, "AppTheme.Light.DarkActionBar", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(ERROR, TITLE, "Error", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(ERROR, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }
  
  /**
   * Runs only in the REPL, passed to addComponentWithinRepl; its settings match
   * setImage1PropertiesAdd.
   */
  static Object setImage1PropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(IMAGE1, HEIGHT, HEIGHT_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(IMAGE1, PICTURE, "logo.png", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(IMAGE1, WIDTH, WIDTH_VALUE, NUMBER_TYPE);
  }
  
  /**
   * Serves as the init thunk in the queued Image1 descriptor and is called in $define's third
   * pass, after every component exists.
   */
  static Object setImage1PropertiesAdd() throws Throwable {
    runtime.setAndCoerceProperty$Ex(IMAGE1, HEIGHT, HEIGHT_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(IMAGE1, PICTURE, "logo.png", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(IMAGE1, WIDTH, WIDTH_VALUE, NUMBER_TYPE);
  }
  
  /**
   * Runs only in the REPL for Label_error; its settings match setLabelPropertiesAdd.
   */
  static Object setLabelPropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL_ERROR, FONT_SIZE, FONT_SIZE_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL_ERROR, TEXT, "Error Connection.. !", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL_ERROR, TEXT_ALIGNMENT, TEXT_ALIGNMENT_VALUE, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL_ERROR, TEXT_COLOR, TEXT_COLOR_VALUE, NUMBER_TYPE);
  }
  
  static Object setLabelPropertiesAdd() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL_ERROR, FONT_SIZE, FONT_SIZE_VALUE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL_ERROR, TEXT, "Error Connection.. !", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL_ERROR, TEXT_ALIGNMENT, TEXT_ALIGNMENT_VALUE, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL_ERROR, TEXT_COLOR, TEXT_COLOR_VALUE, NUMBER_TYPE);
  }
  
  /**
   * Turns TimerAlwaysFires off and sets TimerInterval to 2000, which the Clock component measures
   * in milliseconds; the Add variant repeats these settings for the queued path.
   */
  static Object setClock1PropertiesRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(CLOCK1, TIMER_ALWAYS_FIRES, Boolean.FALSE, BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(CLOCK1, TIMER_INTERVAL, TIMER_INTERVAL_VALUE, NUMBER_TYPE);
  }
  
  static Object setClock1PropertiesAdd() throws Throwable {
    runtime.setAndCoerceProperty$Ex(CLOCK1, TIMER_ALWAYS_FIRES, Boolean.FALSE, BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(CLOCK1, TIMER_INTERVAL, TIMER_INTERVAL_VALUE, NUMBER_TYPE);
  }
  
  /**
   * setThisForm runs first so the runtime primitive acts on this form; the close-application
   * primitive is then called with no arguments.
   */
  public Object Clock1$Timer() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
  }
  
  /**
   * dispatchGenericEvent uses this to build handler names; a null component throws
   * NullPointerException from getClass.
   */
  public String getSimpleName(final Object component) {
    return component.getClass().getSimpleName();
  }
  
  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // The classic-mode flag is set before super.onCreate, so the setting is already in place when
    // Form.onCreate runs.
    AppInventorCompatActivity.setClassicModeFromYail(false);
    super.onCreate(savedInstanceState);
  }
  
  public void androidLogForm(final Object message) {
  }
  
  /**
   * Environment.put replaces any earlier binding for the same symbol, so re-adding a name
   * overwrites it.
   */
  public void addToFormEnvironment(final Symbol name, final Object value) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
    this.form$Mnenvironment.put(name, value);
  }
  
  /**
   * The null check means a lookup made before run has created the environment returns defaultValue
   * instead of throwing.
   */
  public Object lookupInFormEnvironment(final Symbol name, final Object defaultValue) {
    return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : defaultValue;
  }
  
  /**
   * Returns Boolean.FALSE when nothing is bound, so callers test for FALSE; a name that is bound
   * to FALSE looks the same as an unbound one.
   */
  public Object lookupInFormEnvironment(final Symbol name) {
    return this.lookupInFormEnvironment(name, Boolean.FALSE);
  }
  
  /**
   * Unlike lookupInFormEnvironment there is no null check, so this requires run to have created
   * the environment already.
   */
  public boolean isBoundInFormEnvironment(final Symbol name) {
    return this.form$Mnenvironment.isBound(name);
  }
  
  public void addToGlobalVarEnvironment(final Symbol name, final Object value) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
    this.global$Mnvar$Mnenvironment.put(name, value);
  }
  
  /**
   * Example: calling with Clock1 and Timer on an empty list gives ((Clock1 . Timer)); a second
   * call puts its pair in front of that one.
   */
  public void addToEvents(final Object componentName, final Object eventName) {
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }
  
  public void addToComponents(final Object containerName, final Object componentType, final Object componentName, final Object initThunk) {
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }
  
  public void addToGlobalVars(final Object var, final Object valThunk) {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
  }
  
  /**
   * Example: adding thunks A and then B stores (B A); $define reverses the list and forces A
   * before B.
   */
  public void addToFormDoAfterCreation(final Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }
  
  /**
   * A null error is passed on as null; anything else is converted with toString.
   */
  public void sendError(final Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }
  
  /**
   * Calls the exception's getMessage through Kawa named-part lookup and shows an alert with an
   * "End Application" button. The alert title is the error type for a YailRuntimeError and
   * "Runtime Error" for anything else. Any failure here is rethrown unchecked.
   */
  public void processException(final Object ex) {
    try {
      final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
    }
    catch (Throwable $ex) {
      throw $sneakyThrow($ex);
    }
  }
  
  @Override
  public boolean dispatchEvent(final Component componentObject, final String registeredComponentName, final String eventName, final Object[] args) {
    boolean result = true;
    final SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);
    if (this.isBoundInFormEnvironment(registeredObject)) {
      // Compares by identity, so a name rebound to a new component instance no longer dispatches
      // events for the old instance.
      if (this.lookupInFormEnvironment(registeredObject) == componentObject) {
        final Object handler = this.lookupHandler(registeredComponentName, eventName);
        try {
          // The Java argument array becomes a Scheme list, so the handler receives the event
          // arguments as separate parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        }
        catch (StopBlocksExecution e) {
          result = false;
        }
        catch (PermissionException exception) {
          exception.printStackTrace();
          // A PermissionException is passed to PermissionDenied unless it came from this form's
          // own PermissionNeeded event; that case is reported through processException instead.
          if (this != componentObject || !IsEqual.apply(eventName, "PermissionNeeded")) {
            this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
          }
          else {
            this.processException(exception);
          }
          result = false;
        }
        catch (Throwable exception) {
          this.androidLogForm(exception.getMessage());
          exception.printStackTrace();
          this.processException(exception);
          result = false;
        }
      }
      else {
        result = false;
      }
    }
    else {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      result = false;
    }
    return result;
  }
  
  @Override
  public void dispatchGenericEvent(final Component componentObject, final String eventName, final boolean notAlreadyHandled, final Object[] args) {
    // Example: a component whose class simple name is Clock and an event named Timer give the
    // symbol any$Clock$Timer; when no such binding exists the lookup yields FALSE and nothing
    // runs.
    final SimpleSymbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(componentObject), "$", eventName));
    final Object handler = this.lookupInFormEnvironment(handlerSymbol);
    if (handler != Boolean.FALSE) {
      try {
        // The handler receives the component, then the notAlreadyHandled flag as a Scheme boolean,
        // then the event's own arguments.
        Scheme.apply.apply2(handler, lists.cons(componentObject, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      }
      catch (StopBlocksExecution e) {
      }
      catch (PermissionException exception) {
        exception.printStackTrace();
        if (this != componentObject || !IsEqual.apply(eventName, "PermissionNeeded")) {
          this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
        }
        else {
          this.processException(exception);
        }
      }
      catch (Throwable exception) {
        this.androidLogForm(exception.getMessage());
        exception.printStackTrace();
        this.processException(exception);
      }
    }
  }
  
  public Object lookupHandler(final Object componentName, final Object eventName) {
    // Null component or event names are passed to makeFullEventName as null rather than converted
    // to strings.
    return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
  }
  
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        this.run();
      }
      catch (Exception e) {
        this.androidLogForm(e.getMessage());
        this.processException(e);
      }
      Error = this;
      // Every queued descriptor names ERROR as its container, so the form must be bound under that
      // symbol before the creation loop looks containers up.
      this.addToFormEnvironment(ERROR, this);
      for (Object eventList = this.events$Mnto$Mnregister; eventList != LList.Empty; eventList = ((Pair)eventList).getCdr()) {
        final Object eventInfo = ((Pair)eventList).getCar();
        final Object component = lists.car.apply1(eventInfo);
        final String componentName = component == null ? null : component.toString();
        final Object event = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName, event == null ? null : event.toString());
      }
      try {
        // The list is reversed once and reused by three loops, so components are handled in
        // declaration order: Image1, Label_error, Clock1.
        final LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
        // Added after run finishes, so *the-null-value* becomes the newest entry and is bound
        // first once the global list is reversed; its thunk returns null.
        this.addToGlobalVars(THE_NULL_VALUE, nullValueProc);
        for (Object thunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation); thunks != LList.Empty; thunks = ((Pair)thunks).getCdr()) {
          misc.force(((Pair)thunks).getCar());
        }
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr()) {
          final Object componentInfo = ((Pair)descriptors).getCar();
          final Object componentName = lists.caddr.apply1(componentInfo);
          final Object componentType = lists.cadr.apply1(componentInfo);
          final Object container = this.lookupInFormEnvironment((Symbol)lists.car.apply1(componentInfo));
          // Constructs the component from its class-name string, passing the container as the
          // constructor argument.
          final Object componentObject = Invoke.make.apply2(componentType, container);
          // Stores the new object in the public field with the component's name, such as Image1,
          // which the last loop reads back.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          this.addToFormEnvironment((Symbol)componentName, componentObject);
        }
        for (Object varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate); varValPairs != LList.Empty; varValPairs = ((Pair)varValPairs).getCdr()) {
          final Object varVal = ((Pair)varValPairs).getCar();
          final Object var = lists.car.apply1(varVal);
          final Object valThunk = lists.cadr.apply1(varVal);
          // Each value thunk is called now, and its result becomes the variable's binding.
          this.addToGlobalVarEnvironment((Symbol)var, Scheme.applyToArgs.apply1(valThunk));
        }
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr()) {
          final Object componentInfo = ((Pair)descriptors).getCar();
          final Object initThunk = lists.cadddr.apply1(componentInfo);
          // Descriptors whose init thunk is FALSE are skipped; the three queued here all carry
          // property procedures.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        for (Object descriptors = componentDescriptors; descriptors != LList.Empty; descriptors = ((Pair)descriptors).getCdr()) {
          final Object componentInfo = ((Pair)descriptors).getCar();
          final Object componentName = lists.caddr.apply1(componentInfo);
          // Initialize is called only after every component has been created and has had its
          // properties set.
          this.callInitialize(SlotGet.field.apply2(this, componentName));
        }
      }
      catch (YailRuntimeError e) {
        this.processException(e);
      }
    }
    catch (Throwable $ex) {
      throw $sneakyThrow($ex);
    }
  }
  
  /**
   * Concatenates symbol names into one symbol. Example: the symbols a and b give the names ("b"
   * "a") while collecting, reverseInPlace restores ("a" "b"), and the result is the symbol ab. A
   * non-Symbol argument throws ClassCastException.
   */
  public static SimpleSymbol symbolAppend(final Object[] argsArray) throws Throwable {
    final LList args = LList.makeList(argsArray, 0);
    Object remaining = args;
    LList symbolNames = LList.Empty;
    while (remaining != LList.Empty) {
      final Pair pair = (Pair)remaining;
      remaining = pair.getCdr();
      final Object symbol = pair.getCar();
      symbolNames = Pair.make(misc.symbol$To$String((Symbol)symbol), symbolNames);
    }
    return misc.string$To$Symbol((CharSequence)Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(symbolNames)));
  }
  
  static Object nullValue() {
    return null;
  }
  
  /**
   * Every procedure shares one frame, and its selector number must match a case in ErrorFrame's
   * applyN and matchN methods. Selector 5 is reused for both arities of
   * lookup-in-form-environment.
   */
  public Error() {
    ModuleInfo.register(this);
    final ErrorFrame frame = new ErrorFrame();
    frame.mainForm = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, GET_SIMPLE_NAME, 4097);
    this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 3, ANDROID_LOG_FORM, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, ADD_TO_FORM_ENVIRONMENT, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 9, ADD_TO_EVENTS, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 10, ADD_TO_COMPONENTS, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, ADD_TO_GLOBAL_VARS, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 13, SEND_ERROR, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 15, DISPATCH_EVENT, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 16, DISPATCH_GENERIC_EVENT, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 17, LOOKUP_HANDLER, 8194);
    nullValueProc = new ModuleMethod(frame, 18, null, 0);
    nullValueProc.setProperty("source-location", "/tmp/runtime2091349376120974806.scm:627");
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    formPropertiesProc = new ModuleMethod(frame, 20, null, 0);
    image1ReplPropertiesProc = new ModuleMethod(frame, 21, null, 0);
    image1PropertiesProc = new ModuleMethod(frame, 22, null, 0);
    labelErrorReplPropertiesProc = new ModuleMethod(frame, 23, null, 0);
    labelErrorPropertiesProc = new ModuleMethod(frame, 24, null, 0);
    clock1ReplPropertiesProc = new ModuleMethod(frame, 25, null, 0);
    clock1PropertiesProc = new ModuleMethod(frame, 26, null, 0);
    this.Clock1$Timer = new ModuleMethod(frame, 27, CLOCK1_TIMER, 0);
  }
  
  @Override
  public void run() {
    final CallContext context = CallContext.getInstance();
    final Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      this.run(context);
      failure = null;
    }
    catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(context, failure, consumer);
  }
  
  /**
   * The unchecked generic cast lets a checked Throwable escape without a throws clause; the
   * RuntimeException return type lets callers write throw in front of the call.
   */
  private static <T extends Throwable> RuntimeException $sneakyThrow(final Throwable t) throws T {
    throw (T)t;
  }
}
