/*
 * Stands in for the phone and the person holding it (the host's part): runs the app in Robolectric
 * from a script of steps, tapping and typing as a person would, and prints what the screen shows.
 * Before the first step it starts the stand-in backend (stub.server.Backend) in this process.
 *
 * Run: bash stubs/start [script]   (mvn -q test -Dtest=Phone -Dscript=... -Dsurefire.failIfNoSpecifiedTests=false)
 * Steps, one a line (# comments and blank lines are skipped); the last argument takes the rest of the line:
 *   start [Activity] [key=value ...]  open an activity of <package>.activity (none: the launcher), string extras
 *   pref <key> <value> | pref <key>   store a preference as the login does (PrefUtil.putString) | print it
 *   type <id> <text>                  set the text of the view with that R.id name
 *   click <id> [n] | pick <id> <n>    tap a view (the n-th shown with that id, 0-based, e.g. a button of
 *                                     list row n) | tap row n (0-based, after header rows) of a list or grid,
 *                                     select item n of a spinner
 *   pull <id> down|up                 pull a PullToRefresh list
 *   dialog <text>                     tap the view showing that text in the dialog or popup on top
 *   back | wait <ms>                  back key | let <ms> pass: the clock, the main looper, replies from the network
 *   result <file>                     answer the last startActivityForResult: RESULT_OK, data file://<file>
 *                                     (and a copy of the file where the request named an EXTRA_OUTPUT)
 *   js <method> <args...>             call the page's JS-bridge method (addJavascriptInterface), as the H5 page would
 *   console <message>                 the page writes a console message (console.log), as the H5 page would
 *   loaded                            the page on screen has finished loading (its WebViewClient hears onPageFinished)
 *   bubble                            tap the floating window the app shows over the screens (overlay permission: grant)
 *   location <lat> <lng>              the device's position (last known and reported to listeners)
 *   grant                             allow the manifest's permissions and answer the pending request with yes
 *   push [message|notification|opened] <json>  a JPush broadcast (default MESSAGE_RECEIVED,
 *                                     NOTIFICATION_RECEIVED, or NOTIFICATION_OPENED: the person taps it)
 *                                     with the json's extras
 *   sms <phone> <id>                  read the newest text the stand-in SMS gateway sent to <phone> and type
 *                                     the code it holds into the view with that R.id name
 *   key <id> <text>                   press the keys of the on-screen keyboard (KeyboardView) with that R.id
 *                                     name, one a character of the text
 *   contact <name> <number>           store a contact with that phone number in the phone's contacts (stub.phone.Contacts)
 *   screen <name>                     print the texts on screen and draw it to target/screens/<name>.png (480x800)
 *   microphone <hz>                   the microphone hears a tone of that pitch (stub.phone.Microphone)
 * After every step it prints the resumed activity, new toasts, the dialog or popup on top, a pending
 * permission request and the intents that left the app. A failing step stops the run and fails it.
 */
package stub.phone;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.KeyboardView;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dranonex.yqbt.utils.PrefUtil;
import com.facebook.drawee.view.DraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stub.server.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

    private Application app;
    private String pkg;
    /** The back stack: the last one is resumed, the others are stopped. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Who asked for a result with which request: for the app's screens open now, and the last request. */
    private final Map<Activity, Object[]> asked = new HashMap<>();
    private Object[] lastAsk;
    private PermissionsRequest answered;
    private final List<String> left = new ArrayList<>();
    private int toastsSeen;
    private Contacts contacts;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        pkg = app.getPackageName();
        System.out.println("backend: " + Backend.start());
        Microphone.hear(0); // a quiet room until a step makes a sound
        contacts = Contacts.install();
        String script = System.getProperty("script", "stubs/phone/start.txt");
        List<String> lines = Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8);
        for (int n = 1; n <= lines.size(); n++) {
            String line = lines.get(n - 1).trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                step(line);
                settle();
            } catch (Throwable e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                System.out.println("  FAILED: " + cause);
                throw new AssertionError(script + ":" + n + ": " + line, cause);
            }
            report();
        }
    }

    private void step(String line) throws Exception {
        String[] w = line.split("\\s+", 2);
        String rest = w.length > 1 ? w[1] : "";
        String[] a = rest.split("\\s+", 2);
        switch (w[0]) {
            case "start": {
                String[] words = rest.isEmpty() ? new String[0] : rest.split("\\s+");
                int i = words.length > 0 && !words[0].contains("=") ? 1 : 0;
                Intent intent = i == 0 ? app.getPackageManager().getLaunchIntentForPackage(pkg)
                        : new Intent().setClassName(pkg, words[0].contains(".") ? words[0] : pkg + ".activity." + words[0]);
                for (; i < words.length; i++) {
                    intent.putExtra(words[i].split("=", 2)[0], words[i].split("=", 2)[1]);
                }
                open(intent, null);
                break;
            }
            case "pref":
                if (a.length > 1) {
                    PrefUtil.putString(app, a[0], a[1]);
                } else {
                    System.out.println("  pref " + a[0] + ": " + PrefUtil.getString(app, a[0], ""));
                }
                break;
            case "type":
                ((TextView) find(a[0])).setText(a.length > 1 ? a[1] : "");
                break;
            case "click": {
                List<View> hits = new ArrayList<>();
                int id = find(a[0]).getId();
                first(windows().get(0), v -> v.getId() == id && hits.add(v) && false);
                hits.get(a.length > 1 ? Integer.parseInt(a[1]) : 0).performClick();
                break;
            }
            case "pick": {
                AdapterView<?> av = (AdapterView<?>) first(find(a[0]), v -> v instanceof AdapterView);
                int pos = Integer.parseInt(a[1]) + (av instanceof ListView ? ((ListView) av).getHeaderViewsCount() : 0);
                if (pos >= av.getCount()) {
                    throw new IllegalArgumentException(a[0] + " has " + av.getCount() + " items");
                }
                if (av instanceof AbsSpinner) {
                    av.setSelection(pos);
                } else {
                    View row = av.getChildAt(pos - av.getFirstVisiblePosition());
                    av.performItemClick(row != null ? row : av.getAdapter().getView(pos, null, av), pos, av.getItemIdAtPosition(pos));
                }
                break;
            }
            case "pull": {
                View v = find(a[0]);
                if (!(Boolean) v.getClass().getMethod("down".equals(a[1]) ? "pullDown" : "pullUp").invoke(v)) {
                    System.out.println("  (the list took no pull " + a[1] + ")");
                }
                break;
            }
            case "dialog": {
                List<View> windows = windows();
                View hit = windows.size() < 2 ? null : first(windows.get(0),
                        v -> v instanceof TextView && rest.equals(((TextView) v).getText().toString().trim()));
                if (hit == null) {
                    throw new IllegalStateException("no dialog or popup on top shows \"" + rest + "\"");
                }
                tap(hit);
                break;
            }
            case "back":
                if (popup() != null && popup().isFocusable()) {
                    popup().dismiss();
                } else if (dialog() != null) {
                    dialog().onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "wait": {
                long last = System.currentTimeMillis();
                long end = last + Long.parseLong(rest);
                while (last < end) {
                    Thread.sleep(10);
                    long now = Math.min(System.currentTimeMillis(), end);
                    ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(now - last));
                    last = now;
                    settle();
                }
                break;
            }
            case "result": {
                if (lastAsk == null) {
                    throw new IllegalStateException("no startActivityForResult to answer");
                }
                File file = new File(rest).getAbsoluteFile();
                Intent request = ((IntentForResult) lastAsk[1]).intent;
                Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (out != null) {
                    try (OutputStream o = app.getContentResolver().openOutputStream(out)) {
                        Files.copy(file.toPath(), o);
                    }
                }
                for (Iterator<Map.Entry<Activity, Object[]>> it = asked.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<Activity, Object[]> e = it.next();
                    if (e.getValue() == lastAsk) { // the app's own picker screen gives way to the answer
                        it.remove();
                        e.getKey().finish();
                    }
                }
                shadowOf((Activity) lastAsk[0]).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
                lastAsk = null;
                break;
            }
            case "js":
                js(a[0], a.length > 1 ? a[1] : "");
                break;
            case "bubble": {
                View bubble = null;
                for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
                    int type = ((WindowManager.LayoutParams) v.getLayoutParams()).type;
                    if (type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY || type == WindowManager.LayoutParams.TYPE_PHONE) {
                        bubble = v;
                    }
                }
                if (bubble == null || bubble.getVisibility() != View.VISIBLE) {
                    throw new IllegalStateException("no floating window on screen");
                }
                bubble.performClick();
                break;
            }
            case "loaded": {
                View web = null;
                for (View win : windows()) {
                    web = web != null ? web : first(win, v -> v instanceof WebView);
                }
                shadowOf((WebView) web).getWebViewClient().onPageFinished((WebView) web, shadowOf((WebView) web).getLastLoadedUrl());
                break;
            }
            case "console": {
                View web = null;
                for (View win : windows()) {
                    web = web != null ? web : first(win, v -> v instanceof WebView);
                }
                shadowOf((WebView) web).getWebChromeClient().onConsoleMessage(new ConsoleMessage(rest, "", 0, ConsoleMessage.MessageLevel.LOG));
                break;
            }
            case "location": {
                LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
                for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    Location l = new Location(provider);
                    l.setLatitude(Double.parseDouble(a[0]));
                    l.setLongitude(Double.parseDouble(a[1]));
                    l.setAccuracy(10);
                    l.setTime(System.currentTimeMillis());
                    l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                    shadowOf(lm).setLastKnownLocation(provider, l);
                    shadowOf(lm).simulateLocation(l);
                }
                break;
            }
            case "grant": {
                String[] perms = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
                if (perms != null) {
                    shadowOf(app).grantPermissions(perms);
                    ShadowSettings.setCanDrawOverlays(Arrays.asList(perms).contains(Manifest.permission.SYSTEM_ALERT_WINDOW));
                    shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(
                            Arrays.asList(perms).contains(Manifest.permission.REQUEST_INSTALL_PACKAGES));
                }
                PermissionsRequest r = pendingPermission();
                if (r != null) {
                    answered = r;
                    top().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[r.requestedPermissions.length]);
                }
                break;
            }
            case "push": {
                String kind = rest.startsWith("{") ? "message" : a[0];
                JSONObject json = new JSONObject(rest.substring(rest.indexOf('{')));
                Intent intent = new Intent("cn.jpush.android.intent." + (kind.equals("opened") ? "NOTIFICATION_OPENED"
                        : kind.equals("notification") ? "NOTIFICATION_RECEIVED" : "MESSAGE_RECEIVED")).setPackage(pkg);
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String key = it.next();
                    intent.putExtra(key, String.valueOf(json.get(key)));
                }
                app.sendBroadcast(intent);
                break;
            }
            case "microphone":
                Microphone.hear(Double.parseDouble(rest));
                break;
            case "sms": {
                String inbox;
                try (Scanner in = new Scanner(new URL(Backend.start() + "sms/inbox?phone=" + a[0]).openStream(), "UTF-8")) {
                    inbox = in.useDelimiter("\\A").next();
                }
                JSONArray texts = new JSONObject(inbox).getJSONArray("data");
                String text = texts.getString(texts.length() - 1);
                System.out.println("  sms: " + text);
                Matcher code = Pattern.compile("\\d{6}").matcher(text);
                code.find();
                ((TextView) find(a[1])).setText(code.group());
                break;
            }
            case "key": { // each character's key of the on-screen keyboard (a KeyboardView) pressed in turn
                KeyboardView.OnKeyboardActionListener keys = ReflectionHelpers.callInstanceMethod(find(a[0]), "getOnKeyboardActionListener");
                for (char c : a[1].toCharArray()) {
                    keys.onKey(c, new int[] {c});
                }
                break;
            }
            case "contact":
                contacts.add(a[0], a.length > 1 ? a[1] : "");
                break;
            case "screen":
                screen(rest);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + w[0]);
        }
    }

    private Activity top() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("no activity is open");
        }
        return stack.get(stack.size() - 1).get();
    }

    /** Opens an activity of the app over the current one, which pauses and then stops, as on the phone. */
    private void open(Intent intent, Object[] ask) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        if (ask != null) {
            asked.put(c.get(), ask);
        }
        c.setup();
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
    }

    /** Runs the main looper, follows the activities the app started and closes those that finished. */
    private void settle() throws ClassNotFoundException {
        boolean again = true;
        while (again) {
            again = false;
            ShadowLooper.idleMainLooper();
            IntentForResult r;
            while ((r = shadowOf(app).getNextStartedActivityForResult()) != null) {
                shadowOf(app).getNextStartedActivity(); // the same start, kept in a second list
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(r.intent.getAction())) {
                    continue; // shown as "asks permission", answered by grant
                }
                Object[] ask = r.requestCode >= 0 && !stack.isEmpty() ? lastAsk = new Object[] {top(), r} : null;
                if (r.intent.getComponent() != null && pkg.equals(r.intent.getComponent().getPackageName())) {
                    open(r.intent, ask);
                    again = true;
                } else {
                    Intent t = r.intent;
                    Bundle x = t.getExtras();
                    left.add(t.getAction() + (t.getData() != null ? " " + t.getData() : "") + (t.getType() != null ? " " + t.getType() : "")
                            + (x != null && x.size() > 0 ? " " + x : ""));
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    close(i);
                    again = true;
                }
            }
        }
    }

    /** Closes a finished activity: its result goes to the one that asked, and the one below it resumes. */
    private void close(int i) {
        ActivityController<? extends Activity> c = stack.remove(i);
        boolean wasTop = i == stack.size();
        if (wasTop) {
            c.pause();
        }
        Object[] ask = asked.remove(c.get());
        if (ask != null) {
            shadowOf((Activity) ask[0]).receiveResult(((IntentForResult) ask[1]).intent,
                    shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
        }
        if (wasTop && !stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
        }
        c.close();
    }

    /** The activity a context belongs to, if any. */
    private static Context owner(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper && ((ContextWrapper) c).getBaseContext() != null) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    /** The showing dialog on top of the current activity. */
    private Dialog dialog() {
        List<Dialog> ds = ShadowDialog.getShownDialogs();
        for (int i = ds.size() - 1; i >= 0; i--) {
            if (ds.get(i).isShowing() && !stack.isEmpty() && owner(ds.get(i).getContext()) == top()) {
                return ds.get(i);
            }
        }
        return null;
    }

    private PopupWindow popup() {
        PopupWindow p = shadowOf(app).getLatestPopupWindow();
        return p != null && p.isShowing() && !stack.isEmpty() && owner(p.getContentView().getContext()) == top() ? p : null;
    }

    private PermissionsRequest pendingPermission() {
        PermissionsRequest r = stack.isEmpty() ? null : shadowOf(top()).getLastRequestedPermission();
        return r != answered ? r : null;
    }

    /** The windows on screen, top first: popup, dialog, activity. */
    private List<View> windows() {
        List<View> w = new ArrayList<>();
        if (popup() != null) {
            w.add(popup().getContentView());
        }
        if (dialog() != null) {
            w.add(dialog().getWindow().getDecorView());
        }
        if (!stack.isEmpty()) {
            w.add(top().getWindow().getDecorView());
        }
        return w;
    }

    /** The first shown view of the tree that matches. */
    private static View first(View v, Predicate<View> p) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (p.test(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = first(((ViewGroup) v).getChildAt(i), p);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The shown view with that R.id name, in the windows top first. */
    private View find(String name) {
        int id = app.getResources().getIdentifier(name, "id", pkg);
        if (id == 0) {
            throw new IllegalArgumentException("no R.id." + name);
        }
        for (View w : windows()) {
            View v = first(w, x -> x.getId() == id);
            if (v != null) {
                return v;
            }
        }
        throw new IllegalStateException("no " + name + " on screen");
    }

    /** A finger's tap: the nearest clickable view or list row holding the view takes it. */
    private static void tap(View v) {
        for (View t = v; t != null; t = t.getParent() instanceof View ? (View) t.getParent() : null) {
            if (t.isClickable()) {
                t.performClick();
                return;
            }
            if (t.getParent() instanceof AdapterView) {
                AdapterView<?> av = (AdapterView<?>) t.getParent();
                int pos = av.getPositionForView(t);
                av.performItemClick(t, pos, av.getItemIdAtPosition(pos));
                return;
            }
        }
        v.performClick();
    }

    /** Calls a @JavascriptInterface method of the page's bridges; the arguments split into as many as it takes. */
    private void js(String method, String args) throws Exception {
        WebView web = null;
        for (View w : windows()) { // the page in sight: a pager keeps its other pages beside it
            web = web != null ? web : (WebView) first(w, v -> v instanceof WebView && onShownPage(v));
        }
        if (web == null) {
            throw new IllegalStateException("no web page on screen");
        }
        Map<String, Object> bridges = ReflectionHelpers.getField(Shadow.extract(web), "javascriptInterfaces");
        for (Object bridge : bridges.values()) {
            for (Method m : bridge.getClass().getMethods()) {
                if (m.getName().equals(method) && m.isAnnotationPresent(JavascriptInterface.class)) {
                    Class<?>[] types = m.getParameterTypes();
                    String[] a = types.length == 0 ? new String[0] : args.split("\\s+", types.length);
                    Object[] values = new Object[types.length];
                    for (int i = 0; i < types.length; i++) {
                        values[i] = types[i] == String.class ? a[i] : types[i] == int.class ? (Object) Integer.valueOf(a[i])
                                : types[i] == boolean.class ? (Object) Boolean.valueOf(a[i]) : (Object) Double.valueOf(a[i]);
                    }
                    m.setAccessible(true); // the page reaches public methods of any class, as Android's bridge does
                    Object back = m.invoke(bridge, values);
                    if (back != null) {
                        System.out.println("  js returned: " + back);
                    }
                    return;
                }
            }
        }
        throw new IllegalArgumentException("the page's bridge has no " + method);
    }

    /** Whether the view is on the page shown by each pager that holds it. */
    private static boolean onShownPage(View v) {
        for (; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof ViewPager) {
                ViewPager pager = (ViewPager) v.getParent();
                Object page = ReflectionHelpers.callInstanceMethod(pager, "infoForChild", ClassParameter.from(View.class, v));
                if (page == null || (int) ReflectionHelpers.getField(page, "position") != pager.getCurrentItem()) {
                    return false;
                }
            }
        }
        return true;
    }

    private void report() {
        System.out.println("  activity: " + (stack.isEmpty() ? "-" : top().getClass().getSimpleName()));
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Toast t = toasts.get(toastsSeen);
            String text = ReflectionHelpers.getField(Shadow.extract(t), "text");
            System.out.println("  toast: " + (text != null ? text : t.getView() != null ? texts(t.getView()) : ""));
        }
        if (dialog() != null) {
            System.out.println("  dialog (" + dialog().getClass().getSimpleName() + "): " + texts(dialog().getWindow().getDecorView()));
        }
        if (popup() != null) {
            System.out.println("  popup: " + texts(popup().getContentView()));
        }
        if (pendingPermission() != null) {
            System.out.println("  asks permission: " + String.join(", ", pendingPermission().requestedPermissions));
        }
        for (String s : left) {
            System.out.println("  left the app: " + s);
        }
        left.clear();
    }

    /** The texts a view tree shows, joined by " | ". */
    private static String texts(View v) {
        List<String> out = new ArrayList<>();
        first(v, x -> {
            if (x instanceof TextView && ((TextView) x).getText().length() > 0) {
                out.add(((TextView) x).getText().toString());
            }
            return false;
        });
        return out.isEmpty() ? "(no text)" : String.join(" | ", out);
    }

    /** Prints the texts on screen and draws it: the activity, then a dialog or popup over it, centred. */
    private void screen(String name) throws Exception {
        List<View> windows = windows();
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            boolean full = i == windows.size() - 1;
            int mode = full ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
            w.measure(View.MeasureSpec.makeMeasureSpec(480, mode), View.MeasureSpec.makeMeasureSpec(800, mode));
            w.layout(0, 0, w.getMeasuredWidth(), w.getMeasuredHeight());
            View content = w.findViewById(android.R.id.content);
            System.out.println(full ? "  [" + top().getClass().getSimpleName() + "]" : "  [over it]");
            print(full && content != null ? content : w, 2);
            if (!full) {
                canvas.drawColor(0x99000000);
            }
            canvas.save();
            canvas.translate((480 - w.getWidth()) / 2f, full ? 0 : (800 - w.getHeight()) / 2f);
            w.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("  picture: " + file);
    }

    /** One line a text (id name: text); a group with an id indents what it holds; a list shows its rows. */
    private void print(View v, int indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String pad = new String(new char[indent * 2]).replace('\0', ' ');
        String name = "";
        if (v.getId() != View.NO_ID) {
            try {
                String p = v.getResources().getResourcePackageName(v.getId());
                name = (pkg.equals(p) ? "" : p + ":") + v.getResources().getResourceEntryName(v.getId()) + ": ";
            } catch (RuntimeException e) {
                name = "";
            }
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString();
            if (v instanceof EditText) {
                text = "[" + text + "]" + (text.isEmpty() && t.getHint() != null ? " (" + t.getHint() + ")" : "");
            } else if (v instanceof CompoundButton) {
                text = (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + text;
            }
            if (!text.isEmpty()) {
                System.out.println(pad + name + text);
            }
        } else if (v instanceof WebView) {
            System.out.println(pad + name + "web page " + shadowOf((WebView) v).getLastLoadedUrl());
        } else if (v instanceof DraweeView) {
            Matcher uri = Pattern.compile("uri=([^,}]+)").matcher(String.valueOf(((DraweeView<?>) v).getController()));
            if (uri.find()) { // the image the view asked for
                System.out.println(pad + name + "image " + uri.group(1));
            }
        } else if (v instanceof AbsSpinner) {
            View row = ((AbsSpinner) v).getSelectedView();
            System.out.println(pad + name + (row == null ? "" : texts(row)));
        } else if (v instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) v;
            int headers = av instanceof ListView ? ((ListView) av).getHeaderViewsCount() : 0;
            System.out.println(pad + (name.isEmpty() ? "list: " : name) + (av.getCount() - headers) + " items");
            for (int i = 0; i < av.getChildCount(); i++) {
                System.out.println(pad + "  [" + (av.getFirstVisiblePosition() + i - headers) + "] " + texts(av.getChildAt(i)));
            }
        } else if (v instanceof ViewGroup) {
            boolean named = !name.isEmpty() && !name.startsWith("android:");
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), named ? indent + 1 : indent);
            }
        }
    }
}
