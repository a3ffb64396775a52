/*
 * Drives the whole app in Robolectric as one long test. It moves from screen to screen by clicking
 * the controls a user would, and starts each next activity from the intent the previous one
 * recorded. The helpers share the static shot counter, so screenshots are numbered in the order
 * they are taken. start and idle drain the main looper after each launch, so posted work is done
 * before a screenshot. TestKeyboard's state and the translation server must be set up before the
 * steps that depend on them.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.ixsalin.voicekeyboard.translator.uaplc.R;
import com.ixsalin.voicekeyboard.translator.uaplc.databinding.TranslatorBinding;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.ScreenStepsKt;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.translator.Translator;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.HomeActivity;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.SetKeyboard;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.splash.SplashActivity;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.activities.themes.ThemeActivity;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.home.ui.home.HomeFragment;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.home.ui.home.MainActivity;
import com.ixsalin.voicekeyboard.translator.uaplc.ui.fragments.home.ui.home.VoiceTypingModule;
import com.ixsalin.voicekeyboard.translator.uaplc.utils.keyboardutils.SoftKeyboard;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.keyboard.TestKeyboard;

/**
 * The app's start (not a test; run with `mvn -q -B test -Dtest=StartApp`): a new user's walk from
 * the launcher, GO → keyboard setup → Home → Settings, Themes, Conversation, Translator, then the
 * keyboard's input view.
 * Each screen goes to target/screens/N-name.png and its visible texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Gives each file its number prefix. It is static and is never reset here, so a second walk in
     * the same JVM keeps counting.
     */
    static int shot;

    @Test
    public void walk() throws Exception {
        // listFiles gives null when the folder does not exist yet, hence the empty-array fallback.
        File[] old = new File("target/screens").listFiles();
        for (File f : old == null ? new File[0] : old) f.delete();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds is SplashViewModel.SPLASH_MILLIS, the wait before splashState turns true.
        idle(Duration.ofSeconds(2));
        screen("splash", splash.getWindow().getDecorView());

        // Robolectric only records the intent a click starts; getNextStartedActivity takes the
        // oldest recorded intent and start builds the activity from it.
        splash.binding.cardViewGO.performClick();
        SetKeyboard setup = start(SetKeyboard.class, shadowOf(splash).getNextStartedActivity());
        screen("set-keyboard", setup.getWindow().getDecorView());

        // The user enables the keyboard in the system settings and picks it in the picker.
        setup.binding.cardActiveKeyboard.performClick();
        setup.binding.cardSelectKeyboard.performClick();
        // The keyboard state is set before the focus change, and the next line takes the activity
        // that setup then starts as Home.
        TestKeyboard.set(true, true);
        setup.onWindowFocusChanged(true);
        HomeActivity home = start(HomeActivity.class, shadowOf(setup).getNextStartedActivity());
        screen("home", home.getWindow().getDecorView());

        // Home's first fragment sits in the NavHostFragment's child manager, not in the activity's
        // own fragment manager.
        HomeFragment homeFragment = (HomeFragment) ((NavHostFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getFragments().get(0);
        homeFragment.getBinding().cardViewSettings.performClick();
        // Fragment transactions run on the main looper, so the looper is drained before the
        // settings shot.
        idle(Duration.ZERO);
        screen("settings", home.getWindow().getDecorView());
        // Pops settings so Home's cards can be clicked again.
        home.getOnBackPressedDispatcher().onBackPressed();
        idle(Duration.ZERO);

        // Looked up again after the pop; the primary navigation fragment is the one the host now
        // shows.
        HomeFragment again = (HomeFragment) ((NavHostFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        again.getBinding().cardViewThemes.performClick();
        // Each click records one intent, and each getNextStartedActivity call takes them in click
        // order.
        ThemeActivity themes = start(ThemeActivity.class, shadowOf(home).getNextStartedActivity());
        screen("themes", themes.getWindow().getDecorView());

        again.getBinding().cardViewConvo.performClick();
        screen("conversation", start(VoiceTypingModule.class, shadowOf(home).getNextStartedActivity()).getWindow().getDecorView());
        // The text translator, on the local stand-in of the translation service: "good morning",
        // English to Nepali.
        localserver.TranslationServer.start();
        again.getBinding().cardViewTranslation.performClick();
        MainActivity translatorHost = start(MainActivity.class, shadowOf(home).getNextStartedActivity());
        // The fragment that ScreenStepsKt.screen gives for the host is cast to Translator to reach
        // its binding.
        TranslatorBinding tb = ((Translator) ScreenStepsKt.screen(translatorHost)).binding;
        tb.inputText.setText("good morning");
        tb.btnTranslate.performClick();
        // The condition is non-empty translated text. translateText gives "" on any failure, so a
        // failed request never meets it.
        ScreenStepsKt.until(() -> tb.tvtranslatedtext.getText().length() > 0);
        screen("translator", translatorHost.getWindow().getDecorView());

        // Creates the keyboard service directly and calls its input-method callbacks in lifecycle
        // order: interface, input view, start input, start input view.
        SoftKeyboard kb = Robolectric.buildService(SoftKeyboard.class).create().get();
        kb.onInitializeInterface();
        kb.onCreateInputView();
        EditorInfo editor = new EditorInfo();
        // TYPE_CLASS_TEXT describes a plain text field to both start callbacks.
        editor.inputType = InputType.TYPE_CLASS_TEXT;
        kb.onStartInput(editor, false);
        kb.onStartInputView(editor, false);
        View input = kb.inputView;
        // No window lays out a service's view, so the view is measured at 720 px wide (360 dp at
        // xhdpi) with an unconstrained height, then laid out at its measured size before drawing.
        input.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        input.layout(0, 0, input.getMeasuredWidth(), input.getMeasuredHeight());
        List<String> keys = new ArrayList<>();
        // Keys with no label, such as icon keys, are skipped.
        for (Keyboard.Key key : kb.keyboardView.getKeyboard().getKeys()) if (key.label != null) keys.add(key.label.toString());
        // Uses save, not screen, so only the image is written; the key labels are printed instead
        // of the visible texts.
        save("keyboard", input);
        System.out.println("  keys: " + String.join(" ", keys));
    }

    /**
     * setup runs create through resume; idle then drains anything posted during it.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ZERO);
        return activity;
    }

    /**
     * idleFor runs the tasks due within time; the plain idle then runs whatever is due now,
     * including tasks those tasks posted.
     */
    static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void screen(String name, View root) throws Exception {
        save(name, root);
        List<String> texts = new ArrayList<>();
        visibleTexts(root, texts);
        System.out.println("  " + String.join(" | ", texts));
    }

    static void save(String name, View root) throws Exception {
        // The size comes from the last layout, so root must already be laid out; createBitmap
        // throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // shot is incremented before use, so the files are 1-splash.png, then 2-set-keyboard.png,
        // and so on.
        File file = new File("target/screens/" + (++shot) + "-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file + ":");
    }

    static void visibleTexts(View view, List<String> texts) {
        // isShown is false if this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) return;
        // Walks depth first, taking a parent's text before its children's, so texts print in tree
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
