package flow.frame.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import lib.frame.proxy.ActivityDelegate;
import lib.frame.proxy.ActivityResultHandler;
import lib.frame.proxy.BackPressHandler;

/**
 * Activity that forwards its lifecycle callbacks to an {@link ActivityDelegate}.
 */
public abstract class AbsProxyActivity extends Activity {

    /**
     * Must not return null. Lifecycle calls below dereference it unchecked, and the other
     * overrides call Objects.requireNonNull on it, so a null delegate throws from those callbacks.
     */
    @NonNull
    public abstract ActivityDelegate getDelegate();

    @SuppressWarnings("ConstantConditions")
    @Override public void finish() {
        // Super runs first, so a null delegate throws only after the activity is already marked as
        // finishing.
        super.finish();
        Objects.requireNonNull(getDelegate());
    }

    @Override public void
    onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result handler is optional. Super always sees the result, and the handler sees it
        // only when it is set.
        ActivityResultHandler handler = getDelegate().activityResultHandler;
        if (handler != null) handler.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onBackPressed() {
        BackPressHandler handler = getDelegate().backPressHandler;
        // Platform back handling runs only when no handler is set or the handler's isHandled
        // returns false. A true result consumes the press.
        if (handler == null || !handler.isHandled()) super.onBackPressed();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every forwarded lifecycle call runs super first, including onPause, onStop and
        // onDestroy, so the delegate always acts after the platform step.
        getDelegate().onCreate(savedInstanceState);
    }

    @SuppressWarnings("ConstantConditions")
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Always returns true, so the menu is shown whatever super returns. The delegate is only
        // null-checked when super returns false.
        if (! super.onCreateOptionsMenu(menu)) Objects.requireNonNull(getDelegate());
        return true;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
        Objects.requireNonNull(getDelegate());
        return super.onKeyUp(keyCode, event);
    }

    @Override public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Objects.requireNonNull(getDelegate());
    }

    @SuppressWarnings("ConstantConditions")
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Super gets the first chance. Otherwise the result is false, and the delegate is not
        // asked to handle the item.
        if (super.onOptionsItemSelected(item)) return true;
        Objects.requireNonNull(getDelegate());
        return false;
    }

    @Override public void onPause() {
        super.onPause();
        getDelegate().onPause();
    }

    @Override public void onRestart() {
        super.onRestart();
        Objects.requireNonNull(getDelegate());
    }

    @Override public void
    onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Objects.requireNonNull(getDelegate());
    }

    @Override public void onResume() {
        super.onResume();
        getDelegate().onResume();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The delegate writes into the same Bundle after super, so a key it reuses replaces what
        // super stored.
        getDelegate().onSaveInstanceState(outState);
    }

    @Override public void onStart() {
        super.onStart();
        getDelegate().onStart();
    }

    @Override public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @SuppressWarnings("ConstantConditions")
    @Override public boolean onTouchEvent(MotionEvent event) {
        if (super.onTouchEvent(event)) return true;
        Objects.requireNonNull(getDelegate());
        return false;
    }

    @Override public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        super.onWindowAttributesChanged(params);
        // The cast requires every concrete subclass to be SimpleProxyActivity; any other subclass
        // throws ClassCastException here. It returns early when there is no intent or no proxy
        // target.
        if (getIntent() == null || ((SimpleProxyActivity) this).proxy.target == null) return;
        Objects.requireNonNull(getDelegate());
    }

    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Objects.requireNonNull(getDelegate());
    }
}
