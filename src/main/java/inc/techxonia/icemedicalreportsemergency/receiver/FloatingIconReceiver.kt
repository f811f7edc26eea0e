/*
 * Keeps a lock-screen overlay in step with screen, keyguard and app broadcasts. Screen on or off
 * and a show action display the overlay if the keyguard is locked and remove it otherwise;
 * user-present and a hide action remove it. To display it, the receiver inflates either a QR-code
 * image, loaded with Glide from a per-user storage path, or an icon whose size, label and colors
 * come from saved settings. It then adds that view as an overlay window at the saved position with
 * a drag listener. The view and its labels are held in fields, so showing and hiding only pair up
 * while the same receiver instance gets the broadcasts.
 */
package inc.techxonia.icemedicalreportsemergency.receiver

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import app.ui.listeners.ViewUtils
import app.prefs.MedicalCardPrefs
import app.ui.listeners.FloatingIconTouchListener
import app.ui.listeners.IconTypeValues
import data.session.SessionUtils
import inc.techxonia.icemedicalreportsemergency.MainApplication
import inc.techxonia.icemedicalreportsemergency.R

class FloatingIconReceiver : BroadcastReceiver() {

    /**
     * Overlay view created by this instance; null means none, and a non-null value stops a second
     * inflation.
     */
    @JvmField
    var floatingLayout: LinearLayout? = null
    /**
     * Label views of the icon layout, handed to the touch listener; only the non-QR branch sets
     * them.
     */
    @JvmField
    var label1: TextView? = null
    @JvmField
    var label2: TextView? = null

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // isScreenVisible is set true on SCREEN_OFF and false on SCREEN_ON and USER_PRESENT.
        val sessionManager = MainApplication.getSessionManager()
        if (action != null) {

            // "1" shows or removes depending on the keyguard, "0" removes, and "-1" stays for any
            // other action, which then does nothing.
            var intentAction = "-1"
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

            when(action){
                Intent.ACTION_SCREEN_OFF -> {
                    sessionManager.isScreenVisible = true
                    intentAction = "1"
                }
                Intent.ACTION_SCREEN_ON -> {
                    sessionManager.isScreenVisible = false
                    intentAction = "1"
                }
                "inc.techxonia.icemedicalreportsemergency.ACTION_HIDE_FLOATING_ICON" -> intentAction = "0"
                "inc.techxonia.icemedicalreportsemergency.ACTION_SHOW_FLOATING_ICON" -> intentAction = "1"
                Intent.ACTION_USER_PRESENT -> {
                    sessionManager.isScreenVisible = false
                    intentAction = "0"
                }

            }

            when (intentAction) {
                "0" -> if (floatingLayout != null) {
                    // Removal requires an attached view, because removeView throws for a view the
                    // window manager does not hold.
                    if (floatingLayout!!.parent != null) {
                        windowManager.removeView(floatingLayout)
                        floatingLayout = null
                    }
                }
                "1" -> {
                    val mKeyGuardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    // Only a locked keyguard shows the overlay; when unlocked, this path falls
                    // through to removal, so a screen-on event without a lock clears it.
                    if (mKeyGuardManager.isKeyguardLocked) {
                        // Skips inflation when a view is already held, so repeated screen events
                        // don't stack overlays.
                        if (floatingLayout == null) {

                            // is_qr_scan in MedicalCardPrefs selects the QR image layout instead
                            // of the icon.
                            val isNeedQr = MedicalCardPrefs.getInstance(context).getBoolean("is_qr_scan", false)

                            // Inflate the floating view layout we created

                            if (isNeedQr) {
                                val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                floatingLayout = layoutInflater.inflate(R.layout.item_scan_qr, null) as LinearLayout
                                floatingLayout!!.setPadding(10, 10, 10, 10)

                                val image = floatingLayout!!.findViewById<ImageView>(R.id.iv_qr_scan)!!

                                var imagePath = ""
                                val qrFileName = MedicalCardPrefs.getInstance(context).getString("qr_file_name", "")
                                if (qrFileName != null && qrFileName.isNotEmpty()) {
                                    imagePath = SessionUtils.getAWSFullBaseURL() + SessionUtils.getUserId() + "/"
                                    when (IconTypeValues.ICON_TYPES[6]) {
                                        1 -> imagePath += "profile/"
                                        2 -> imagePath += "doctor/"
                                        3 -> imagePath += "hospital/"
                                        4 -> imagePath += "store/"
                                        5 -> imagePath += "contacts/"
                                        6 -> imagePath += "documents/"
                                        7 -> imagePath += "scan_qrcode/"
                                    }
                                    imagePath += qrFileName
                                }

                                // Glide loads asynchronously, so the overlay can appear before its
                                // image.
                                Glide.with(context)
                                        .load(ViewUtils.getImageSource(imagePath, context))
                                        .into(image)


                            } else {
                                val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                floatingLayout = layoutInflater.inflate(R.layout.item_floating, null) as LinearLayout
                                floatingLayout!!.setPadding(10, 10, 10, 10)


                                label1 = floatingLayout!!.findViewById<TextView>(R.id.textview_icon_label1)
                                val bodyLayout = floatingLayout!!.findViewById<View>(R.id.iv_lining)
                                val framelayout = floatingLayout!!.findViewById<FrameLayout>(R.id.framelayout_icon)!!

                                try {
                                    // The icon is a square sized as a fraction of the full display
                                    // width from Resources.getSystem: at 1080 px and the default
                                    // 0.15 it is 162 px per side. Any exception here is logged,
                                    // and the layout's own size is kept.
                                    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                                    val lp = framelayout.layoutParams
                                    lp.height = (screenWidth * MainApplication.getSessionManager().getFloat("LOCK_SCREEN_FLOATING_SIZE", 0.15f)).toInt()
                                    lp.width = lp.height
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                val heartImage = floatingLayout!!.findViewById<ImageView>(R.id.iv_heart)
                                val circleImage = floatingLayout!!.findViewById<ImageView>(R.id.iv_round_circle)!!
                                label2 = floatingLayout!!.findViewById<TextView>(R.id.textview_icon_label2)

                                // A null or empty saved label is first replaced by the in_case
                                // string and then read back for label1.
                                if (MainApplication.getSessionManager().getString("lock_icon_label", "") == null) {
                                    MainApplication.getSessionManager().setString("lock_icon_label", context.getString(R.string.in_case))
                                } else {
                                    if (MainApplication.getSessionManager().getString("lock_icon_label", "").isEmpty()) {
                                        MainApplication.getSessionManager().setString("lock_icon_label", context.getString(R.string.in_case))
                                    }
                                }

                                label1!!.text = MainApplication.getSessionManager().getString("lock_icon_label", "")

                                // The label color gets the same treatment, with #FFFFFF as its
                                // default.
                                if (MainApplication.getSessionManager().getString("lock_icon_label_color", "") == null) {
                                    MainApplication.getSessionManager().setString("lock_icon_label_color", "#FFFFFF")
                                } else {
                                    if (MainApplication.getSessionManager().getString("lock_icon_label_color", "").isEmpty()) {
                                        MainApplication.getSessionManager().setString("lock_icon_label_color", "#FFFFFF")
                                    }
                                }

                                val lockColor = MainApplication.getSessionManager().getString("LOCK_ICON_STETHESCOPE_COLOR", "")

                                // LOCK_ICON_STETHESCOPE_COLOR marks that colors have been set up.
                                // While it is empty, all four color keys are reset to defaults,
                                // overwriting any label color saved above.
                                if (lockColor.isNullOrEmpty()) {
                                    MainApplication.getSessionManager().setString("lock_icon_label_color", "#FFFFFF")
                                    MainApplication.getSessionManager().setString("lock_icon_heart_color", "#FFFFFF")
                                    MainApplication.getSessionManager().setString("lock_icon_circle_color", "#f0f0f0")
                                    MainApplication.getSessionManager().setString("LOCK_ICON_STETHESCOPE_COLOR", "#FFFFFF")
                                }

                                // Color.parseColor throws IllegalArgumentException for text that
                                // is not a color such as #RRGGBB, and these calls sit outside any
                                // try. The heart and circle keys must therefore hold valid colors
                                // whenever the marker key is set.
                                var color: Int = Color.parseColor(MainApplication.getSessionManager().getString("lock_icon_heart_color", ""))
                                // SRC_IN tints only the image's opaque pixels, keeping its shape.
                                heartImage?.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)

                                color = Color.parseColor(MainApplication.getSessionManager().getString("lock_icon_circle_color", ""))
                                circleImage.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN)

                                color = Color.parseColor(MainApplication.getSessionManager().getString("lock_icon_label_color", ""))
                                label1!!.setTextColor(color)

                                color = Color.parseColor(MainApplication.getSessionManager().getString("lock_icon_label_color", ""))
                                // label2 reuses the label color; its text is left as the layout
                                // defines it.
                                label2!!.setTextColor(color)
                            }

                            //Specify the view position
                            try {
                                // Errors from adding the window are logged, and a view left unattached is dropped.
                                addFloatingView(context, windowManager)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                if (floatingLayout?.parent == null) floatingLayout = null
                            }

                        }
                    } else {
                        if (floatingLayout != null) {
                            if (floatingLayout!!.parent != null) {
                                windowManager.removeView(floatingLayout)
                                floatingLayout = null
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds floatingLayout, which must be non-null, as an overlay window. If addView throws, the
     * exception propagates to onReceive and the touch listener is never set.
     */
    fun addFloatingView(context: Context, windowManager: WindowManager) {
        //Add the view to the window.
        val layoutFlag: Int = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY

        val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutFlag,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT)

        //Specify the view position
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

        // With TOP or CENTER_HORIZONTAL gravity, x is an offset from the horizontal center and y
        // from the top; both come from the saved position.
        params.x = MainApplication.getSessionManager().floatingPositionX
        params.y = MainApplication.getSessionManager().floatingPositionY

        windowManager.addView(floatingLayout, params)

        //Drag and move floating view using user's touch action.
        floatingLayout!!.setOnTouchListener(FloatingIconTouchListener(context, floatingLayout, windowManager, label1, label2))
    }
}
