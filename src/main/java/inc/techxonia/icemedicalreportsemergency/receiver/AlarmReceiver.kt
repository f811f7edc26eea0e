/*
 * Drives two timed emergency features, a panic countdown (Code 123) and a safety check-in (Code
 * 234), through broadcasts sent back to this same receiver, where the Type extra picks the stage.
 * Schedule sets an exact Start alarm for the full delay and, for delays over 30 s, a Continue
 * alarm 30 s before it. Continue posts the last-30-seconds warning, Start fires the panic SOS
 * timer or sends the check-in alert to SOS contacts, and Dismiss cancels the notification and both
 * alarms. Every PendingIntent built here targets this class, and each feature's notification id is
 * its Code, so each new post replaces the previous one.
 */
package inc.techxonia.icemedicalreportsemergency.receiver

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import app.contacts.model.ContactsEntity
import app.data.queries.ContactQuery
import app.emergency.ui.EmergencyAlertFragment
import app.viewmodel.ContactRepository
import data.session.SessionUtils
import inc.techxonia.icemedicalreportsemergency.MainApplication
import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.services.emergency.SosTimerService
import sos.SosPresenter
import java.text.SimpleDateFormat
import java.util.Calendar

class AlarmReceiver: BroadcastReceiver() {
    /**
     * The four Type blocks are separate ifs, and each call matches at most one of them; the
     * Continue path for a check-in extension re-enters onReceive with a copy typed Schedule. A
     * Code other than 123 or 234 reaches only the steps that ignore Code: the Start alarm in
     * Schedule and all of Dismiss.
     */
    override fun onReceive(context: Context, intent: Intent) {

        val type = intent.getStringExtra("Type")
        // A missing Code reads as 0, which matches neither feature.
        val code = intent.getIntExtra("Code",0)

        if("Schedule" == type){
            // Delay in milliseconds until Start fires; -1 means the extra is absent.
            val diff = intent.getLongExtra("Value",-1)

            // A delay of zero or less schedules no Start alarm; for the panic, a zero delay starts
            // the timer directly further down instead.
            if(diff > 0){
                scheduleAlarm(context,diff,createStartIntent(context,code))
            }

            when(code){
                // Panic button
                123 -> {

                    // Shows the wall-clock end time: a diff of 600000 posted at 10:00 reads 10:10
                    // with AM/PM, although the alarm itself counts elapsed realtime.
                    val df= SimpleDateFormat("hh:mm  a")
                    val cal= Calendar.getInstance()
                    cal.add(Calendar.MILLISECOND,diff.toInt())

                    val msg = context.resources.getString(R.string.panic_start_at_x)

                    showPanicNotification(context,code,
                            String.format(msg,df.format(cal.time)),false)


                    // Over 30 s, the warning comes from a Continue alarm at diff - 30000, e.g.
                    // 570000 ms for a 10-minute delay. At 30 s or less the countdown is already
                    // inside its warning window, so the activated notice with sound replaces the
                    // one just posted, since both use the same id.
                    if(diff > 30 * 1000 ) {
                        scheduleAlarm(context, diff - 30 * 1000, createContinueIntent(context,code))
                    }else{
                        showPanicNotification(context,code,
                                context.resources.getString(R.string.panic_activated),true)
                        // Only an immediate panic starts the SOS timer here, because no Start
                        // alarm was set for it; a delay of 1 to 30000 ms leaves that to the Start
                        // alarm.
                        if(diff == 0.toLong()){
                            startSosTimer(context,3)
                        }

                    }
                }
                // Safety check-in
                234 -> {

                    // Unlike the panic, a short check-in gets no immediate sound; its silent
                    // notice is posted in either case.
                    if(diff > 30 * 1000 ) {
                        scheduleAlarm(context, diff - 30 * 1000, createContinueIntent(context,code))
                    }

                    showSafetyNotification(context,code,false,
                            context.resources.getString(R.string.safety_activated))
                }
            }

        }
        if("Start" == type){
            when(code){
                // Panic button
                123 -> {
                    showPanicNotification(context,code,
                            context.resources.getString(R.string.panic_activated),true)
                    startSosTimer(context,3)
                }
                // Safety check-in
                234 -> {
                    val mNotificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Removes the ongoing check-in notice and its actions; the replacement built
                    // below is silent-priority and not marked ongoing.
                    mNotificationManager.cancel(code)

                    val msg = context.resources.getString(R.string.safety_sms_contact)

                    val builder = buildNotification(context.resources.getString(R.string.safety_check_in),msg,msg,false,false)

                    postNotification(context,builder, code)

                    // The SOS contacts get the alert as at the end of the SOS button's countdown,
                    // once they are read; the location goes along if its fix has come by then.
                    // goAsync keeps the process alive until the alert is handed on.
                    val alert = EmergencyAlertFragment()
                    alert.appContext = context
                    alert.listener = SosPresenter(alert)
                    alert.fetchLocation(true)
                    val sosContacts = ContactRepository(context.applicationContext as Application)
                            .load(ContactQuery.INSTANCE.fetchAllSOSContact(SessionUtils.getUserId(), true))
                    val pending = goAsync()
                    sosContacts.observeForever(object : Observer<List<ContactsEntity>> {
                        override fun onChanged(value: List<ContactsEntity>) {
                            sosContacts.removeObserver(this)
                            alert.contacts = value
                            alert.onTimeout()
                            pending.finish()
                        }
                    })
                }
            }

        }
        if("Continue" == type){

            when(code){
                // Panic button
                123 -> {
                    // Same id as the countdown notice, so this replaces it with the 30-second
                    // warning, now with sound.
                    showPanicNotification(context,code,
                            context.resources.getString(R.string.panic_start_at_30),true)

                }
                // Safety check-in
                234 -> {
                    // The scheduled Continue alarm carries no Value, so only that alarm posts the
                    // 30-second warning. The extend action sends the extension as Value: the end,
                    // 30 s away at the warning, moves that much later, scheduled as Schedule does.
                    if(intent.getLongExtra("Value",-1) == (-1).toLong()) {
                        showSafetyNotification(context, code, true,
                                context.resources.getString(R.string.safety_end_at_30))
                    } else {
                        // For a 5-minute extension Value becomes 330000, so Start is set at 330 s
                        // and Continue at 300 s. Both PendingIntents equal the earlier ones, so
                        // AlarmManager replaces those alarms rather than adding new ones.
                        onReceive(context, Intent(intent).putExtra("Type", "Schedule")
                                .putExtra("Value", 30 * 1000 + intent.getLongExtra("Value", 0)))
                    }
                }
            }

        }
        if("Dismiss" == type){

            //To Dismiss Existing Notification
            if(code == 123){
                // Only the panic sends command 4 to SosTimerService; the check-in never starts
                // that service in this receiver.
                startSosTimer(context,4)
            }
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(code)

            //And Cancel Pending Alarms
            val cancelIntent = createStartIntent(context,code)
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            am.cancel(cancelIntent)

            val cancelContinueIntent = createContinueIntent(context,code)
            val amContinue = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            amContinue.cancel(cancelContinueIntent)
        }


    }

    /**
     * The request code equals Code. Each feature uses Code-1 for dismiss, Code for start, Code+1
     * for extend and Code+2 for continue, giving 122-125 and 233-236. These must differ because
     * the Intents differ only in extras, which PendingIntent matching ignores, so
     * FLAG_UPDATE_CURRENT would otherwise overwrite one stage's Type with another's.
     */
    fun createStartIntent(context: Context, code : Int):PendingIntent{

        val startIntent = Intent(context, AlarmReceiver::class.java)
        startIntent.putExtra("Type","Start").putExtra("Code",code)

        val startPIntent  = PendingIntent.getBroadcast(context, code, startIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        return startPIntent

    }
    fun createContinueIntent(context: Context, code : Int):PendingIntent{

        val startIntent = Intent(context, AlarmReceiver::class.java)
        startIntent.putExtra("Type","Continue").putExtra("Code",code)


        val startPIntent  = PendingIntent.getBroadcast(context, code+2, startIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        return startPIntent

    }
    fun createDismissIntent(context: Context, code : Int):PendingIntent{

        val dismissIntent = Intent(context, AlarmReceiver::class.java)
        dismissIntent.putExtra("Type","Dismiss").putExtra("Code",code)

        val dismissPIntent  = PendingIntent.getBroadcast(context, code - 1, dismissIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        return dismissPIntent

    }

    /**
     * Exact alarm on elapsed realtime since boot, which keeps counting in deep sleep, wakes the
     * device and is unaffected by wall-clock changes. Setting it again with an equal PendingIntent
     * replaces the earlier alarm.
     */
    fun scheduleAlarm(context: Context, delay: Long, pendingIntent: PendingIntent){
        val mgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        mgr.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,SystemClock.elapsedRealtime() + delay,pendingIntent)

    }

    /**
     * On Android O and later a notification must name an existing channel, and creating an
     * existing channel id again leaves that channel in place, so repeating this on every post is
     * allowed. On those versions the channel's default importance, not the builder priority,
     * decides sound.
     */
    fun postNotification(context: Context, builder:NotificationCompat.Builder, code: Int){

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "channelID"
            val channel = NotificationChannel(channelId, "name", NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = "Description"
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(code, builder.build())

    }

    /**
     * Ongoing check-in notice with an I-am-safe action that sends Dismiss; needSound marks the
     * 30-second warning, which also gets the extend action.
     */
    fun showSafetyNotification(context: Context, code: Int, needSound : Boolean, text: String){
        val dismissPIntent = createDismissIntent(context, code)
        val title = context.resources.getString(R.string.safety_check_in)

        val builder= buildNotification(title, text,text,needSound,true)
        builder.addAction(R.drawable.ic_close,context.resources.getString(R.string.i_am_safe),dismissPIntent)
        builder.setOngoing(true)

        if(needSound) {
            // Extend action: a "Continue" broadcast carrying the extension, the shortest check-in
            val continueIntent = Intent(context, AlarmReceiver::class.java)
            continueIntent.putExtra("Type","Continue").putExtra("Code",code)
            // The extension is the first entry of safety_check_in_minutes converted to
            // milliseconds: an entry of 15 gives 900000.
            continueIntent.putExtra("Value", context.resources.getIntArray(R.array.safety_check_in_minutes)[0] * 60000L)
            // Request code Code+1 keeps this apart from the scheduled Continue alarm at Code+2,
            // whose Intent carries no Value.
            val continuePIntent = PendingIntent.getBroadcast(context, code + 1, continueIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            builder.addAction(R.drawable.ic_clock, context.resources.getString(R.string.extend_time), continuePIntent)
        }

        postNotification(context,builder, code)
    }

    /**
     * Ongoing panic notice whose single action sends Dismiss for this Code.
     */
    fun showPanicNotification(context:Context, code: Int, text: String, needSound: Boolean){

        val dismissPIntent = createDismissIntent(context, code)
        val title = context.resources.getString(R.string.ice_panic_button)

        val builder = buildNotification(title, text,text,needSound,true)

        builder.addAction(R.drawable.ic_close,context.resources.getString(R.string.dismiss),dismissPIntent)
        builder.setOngoing(true)

        postNotification(context,builder, code)
    }

    /**
     * needSound selects maximum priority, and urgentNeeded only sets auto-cancel. The builder uses
     * the application context from MainApplication rather than the caller's context.
     */
    fun buildNotification(title: String, content: String,bigText: CharSequence, needSound: Boolean, urgentNeeded : Boolean):NotificationCompat.Builder{

        val priority = if(!needSound) NotificationCompat.PRIORITY_DEFAULT else NotificationCompat.PRIORITY_MAX

        val builder = NotificationCompat.Builder(MainApplication.getAppContext(), "channelID")

        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setContentTitle(title)
        builder.setAutoCancel(urgentNeeded)
        builder.setContentText(content)
        builder.priority = priority
        builder.setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE or NotificationCompat.DEFAULT_ALL)

        builder.setLights(Color.RED, 3000, 3000)
        // The pattern alternates wait and buzz in milliseconds, starting with a wait: 1 s pause, 1
        // s buzz, 1 s pause, 1 s buzz, 1 s pause.
        builder.setVibrate(longArrayOf(1000, 1000, 1000, 1000, 1000))

        val bigTextStyle= NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(bigText)
        builder.setStyle(bigTextStyle)

        return builder

    }

    /**
     * Passes a numeric command to SosTimerService in the Command extra: 3 when the panic countdown
     * runs out, 4 when the panic is dismissed.
     */
    fun startSosTimer(context: Context,command: Int){
        val serviceIntent = Intent(context, SosTimerService::class.java)

        serviceIntent.putExtra("Command",command)
        context.startService(serviceIntent)
    }

}
