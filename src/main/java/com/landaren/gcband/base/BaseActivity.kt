/*
 * Acts as a shared parent for Dagger-injected activities, giving them toolbar setup, a centered
 * loading spinner driven by Resource status, status bar styling, a one-permission request flow and
 * logout to the login screen. Each Resource passed to loadingByResource shows or hides the lazily
 * built spinner. When showError allows, an error is toasted and a session-expiry code calls
 * onSessionExpired, while a code equal to AppConfig.requestCode logs out. requestPermission stores
 * one callback that onRequestPermissionsResult later invokes. The companion functions take a bit
 * mask choosing which arguments fall back to their defaults.
 */
package com.landaren.gcband.base

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.ContentFrameLayout
import android.support.v7.widget.Toolbar
import android.content.pm.PackageManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.landaren.gcband.AppExecutors
import com.landaren.gcband.R
import com.landaren.gcband.api.ApiErrorMapper
import com.landaren.gcband.viewmodel.ViewModelFactory
import com.landaren.gcband.ui.login.LoginActivity
import com.landaren.gcband.utils.AppConfig
import com.landaren.gcband.utils.DisplayUtils
import com.landaren.gcband.utils.ToastUtil
import com.landaren.gcband.utils.UserPrefs
import com.landaren.gcband.vo.Resource
import com.landaren.gcband.vo.Status
import com.landaren.gcband.vo.Warn
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

open class BaseActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * Created on first use, so getString runs only when the warning is first needed.
     */
    protected val noData by lazy {
        Warn.newInstance(true, R.drawable.zanwushuju, getString(R.string.no_data))
    }
    protected val noNetwork by lazy {
        Warn.newInstance(true, R.drawable.zanwuxiaoxi, getString(R.string.no_network))
    }

    // Loading indicator, added centered on top of the content view
    protected val loadingBar by lazy {
        // The lazy block runs once, so repeated loadingByResource calls reuse this view rather
        // than stacking more spinners in the content frame.
        val wrapLoadingLayout: View = LayoutInflater.from(this).inflate(R.layout.content_loading_progressbar, null, false)
        val img = wrapLoadingLayout.findViewById<View>(R.id.img_loading) as AppCompatImageView

        // The cast requires the AppCompat content frame; any other container type throws
        // ClassCastException.
        val contentLayout = findViewById<View>(android.R.id.content) as ContentFrameLayout
        val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.CENTER
        contentLayout.addView(wrapLoadingLayout, params)

        // Only the image is kept, so hiding it later leaves the wrapper attached but shows
        // nothing.
        img
    }

    // Defaults (showBack true, applyPadding false) are in ActivityExtensions.setupToolbar and the
    // Java forms below.
    protected fun setupToolbar(tb: Toolbar?, title: String, showBack: Boolean, applyPadding: Boolean) {
        // A null toolbar makes the whole call do nothing, and no action bar is set.
        tb?.let {
            setSupportActionBar(it)
            if (applyPadding) applyStatusBarPadding(it)
            (it.findViewById<View>(R.id.toolbar_title) as AppCompatTextView?)?.apply {
                text = title
                // Takes textColorPrimary from the current theme, falling back to
                // R.color.textColorPrimary, and recycles the TypedArray straight after reading.
                val array = theme.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
                val color = array.getColor(0, ContextCompat.getColor(this@BaseActivity, R.color.textColorPrimary))
                array.recycle()
                setTextColor(color)
            }
            supportActionBar?.apply {
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(showBack)
                setHomeAsUpIndicator(R.drawable.back)
            }
            // Runs after setHomeAsUpIndicator so the black-tinted copy replaces the plain arrow
            // just set.
            tintBackIcon(Color.BLACK)
            // Tapping navigation finishes the activity whatever showBack is.
            it.setNavigationOnClickListener { finish() }
        }
    }

    private fun applyStatusBarPadding(it: Toolbar) {
        // Top padding equals the status bar height, keeping toolbar content below it when the
        // layout draws under the status bar.
        it.setPadding(0, DisplayUtils.getStatusBarHeight(this), 0, 0)
    }

    // showError defaults to true in ActivityExtensions.loadingByResource and the Java forms below.
    fun loadingByResource(resource: Resource<Any?>?, showError: Boolean) {
        if (null == resource) return
        // The cast requires img_loading's drawable to be an AnimationDrawable.
        val drawable = loadingBar.drawable as AnimationDrawable
        // Example: LOADING shows and starts the animation, and SUCCESS or ERROR hides and stops
        // it. With showError false an ERROR gets no toast, but the requestCode check still runs.
        when {
            resource.status == Status.LOADING -> {
                loadingBar.visibility = View.VISIBLE
                if (!drawable.isRunning) {
                    drawable.start()
                }
            }
            else -> {
                loadingBar.visibility = View.GONE
                if (drawable.isRunning) {
                    drawable.stop()
                }
                if (resource.status == Status.ERROR && showError) {
                    ToastUtil.INSTANCE.show(resource.message)

                    // Session expiry is acted on only when the error is shown, after the toast.
                    if (resource.code == ApiErrorMapper.sessionExpiredCode()) {
                        onSessionExpired()
                    }
                }

                // Runs for every non-loading status regardless of showError.
                if (resource.code == AppConfig.requestCode) {
                    logoutAndGoToLogin()
                }
            }
        }
    }

    /**
     * Empty by default, so an expired session only shows the toast unless a subclass overrides
     * this.
     */
    open fun onSessionExpired() {

    }

    open fun findCachedViewById(id: Int): View? = findViewById(id)

    companion object {
        /**
         * Java spellings of the calls with default arguments. As in Kotlin's own default handling,
         * bit 2 of mask leaves showError at its default true; bits 4 and 8 leave showBack at true
         * and applyPadding at false.
         */
        @JvmStatic
        fun `loadingByResource$default`(activity: BaseActivity, resource: Resource<Any?>?, showError: Boolean, mask: Int, marker: Any?) {
            // Example: mask 2 with showError false still passes true, while mask 0 passes false
            // through; marker is ignored.
            activity.loadingByResource(resource, if (mask and 2 != 0) true else showError)
        }

        @JvmStatic
        fun loadingByResource(activity: BaseActivity, resource: Resource<Any?>?, showError: Boolean, mask: Int, marker: Any?) =
                `loadingByResource$default`(activity, resource, showError, mask, marker)

        // Behaves exactly like loadingByResource under another name.
        @JvmStatic
        fun handleResource(activity: BaseActivity, resource: Resource<Any?>?, showError: Boolean, mask: Int, marker: Any?) =
                `loadingByResource$default`(activity, resource, showError, mask, marker)

        @JvmStatic
        fun `setupToolbar$default`(activity: BaseActivity, tb: Toolbar?, title: String, showBack: Boolean, applyPadding: Boolean, mask: Int, marker: Any?) {
            // Example: mask 12 forces showBack true and applyPadding false, while mask 4 keeps the
            // caller's applyPadding.
            activity.setupToolbar(tb, title, if (mask and 4 != 0) true else showBack, if (mask and 8 != 0) false else applyPadding)
        }

        @JvmStatic
        fun setupToolbar(activity: BaseActivity, tb: Toolbar?, title: String, showBack: Boolean, applyPadding: Boolean, mask: Int, marker: Any?) =
                `setupToolbar$default`(activity, tb, title, showBack, applyPadding, mask, marker)
    }

    /**
     * Holds only the latest callback; a second request before the answer arrives replaces the
     * first.
     */
    private var permissionCallback: ((Boolean) -> Void)? = null
    private val permissionRequestCode: Int = 1009

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * From API 23 this asks for dark status bar icons and overwrites any earlier
     * systemUiVisibility flags.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val view = window.decorView
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    /**
     * When already granted the callback runs at once with true; otherwise the answer comes through
     * onRequestPermissionsResult.
     */
    fun requestPermission(permission: String, callback: ((Boolean) -> Void)?) {
        permissionCallback = callback
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), permissionRequestCode)
        } else {
            callback?.invoke(true)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            // Only the first result is read, matching the single permission requested; an empty
            // result, as after a cancelled request, reports false.
            permissionCallback?.invoke(grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    protected fun setStatusBarTransparent(dark: Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val view = window.decorView
            // Both branches lay content out under the status bar; dark true keeps light icons,
            // false adds dark icons. KitKat falls back to the translucent flag, and older versions
            // are left unchanged.
            view.systemUiVisibility = if (dark) {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            window.statusBarColor = Color.TRANSPARENT
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val attributes = window.attributes
            attributes.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or attributes.flags
        }
    }

    protected fun tintBackIcon(color: Int) {
        supportActionBar?.let {
            // The !! throws if the back drawable cannot be loaded; the wrapped copy takes the
            // tint.
            val upArrow = ContextCompat.getDrawable(this, R.drawable.back)!!

            val wrapped = DrawableCompat.wrap(upArrow)
            DrawableCompat.setTint(wrapped, color)
            it.setHomeAsUpIndicator(wrapped)
        }
    }

    protected fun logoutAndGoToLogin() {
        // The session is cleared first, then finishAffinity closes this activity and those below
        // it in the task before LoginActivity starts.
        UserPrefs.INSTANCE.logout()
        finishAffinity()
        startActivity(Intent(this, LoginActivity::class.java))
    }
}
