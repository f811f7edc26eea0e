/*
 * Packs two objects and an integer into one callback that serves several unrelated interfaces:
 * option-key visiting, future resolution, mapping, a guarded section, in-app message display and
 * LiveData observation. Each method casts first and second to the types its own use expects, so an
 * instance only works for the use it was built for; any other method throws ClassCastException on
 * the casts. Only attachCompleter reads kind, choosing between camera initialization and surface
 * provision. apply binds and runs SQL statements, playAudio starts media playback, and onChanged
 * fills a payment summary view.
 */
package camera.control;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import androidx.camera.view.e_2;
import androidx.lifecycle.Observer;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.base.BaseUserDataFragment;

import audio.AudioPlayer;
import audio.PlayConfig;
import audio.PlaybackCompletionListener;
import audio.PlaybackErrorListener;

import cameraconfig.OptionSet;

import cameracore.CameraInitConfig;
import cameracore.CameraLog;
import cameracore.SurfaceRequest;

import camerainternal.InitTransform;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import dispatch.DispatchWorker;

import executors.CameraExecutors;

import functions.Mapper;

import futures.FutureChain;
import futures.Futures;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Executor;

import app.ui.listeners.ViewUtils;

import observable.CreateSource;

import reactive.Emitter;

import sqlqueue.StatementWrapper;

import sqlstatement.CompiledStatement;

import sync.SyncGuard;

import transport.DeliveryContext;

import ui.binding.BottomBarBinding;

import viewcallbacks.CompleterResultConsumer;

import payment.PaymentEntity;

import data.session.SessionUtils;

/**
 * Callback object standing in for several interfaces.
 * Where one method serves more than one use, {@link CompositeCallback#kind} selects the branch.
 * */
public final class CompositeCallback implements OptionSet.KeyVisitor, CallbackToFutureAdapter.Resolver, Mapper, SyncGuard.Section,
        FirebaseInAppMessagingDisplay, Observer {
    /**
     * Only attachCompleter switches on it: 1 selects camera initialization and any other value the
     * surface branch; the option-set builder passes 0.
     */
    public final int kind;
    /**
     * Their types depend on the use, for example a DispatchWorker and a DeliveryContext for
     * queryOptions, or a pending statement and a Mapper for apply.
     */
    public final Object first, second;

    public CompositeCallback(Object object1, Object object2, int i) {
        this.kind = i;
        this.first = object1;
        this.second = object2;
    }

    @Override
    public Object queryOptions() {
        // Runs the worker's store query for the delivery context and returns its result unchanged;
        // kind is not consulted.
        DispatchWorker worker = (DispatchWorker) this.first;
        DeliveryContext context = (DeliveryContext) this.second;
        return worker.store.query(context);
    }

    @Override
    public Object apply(Object obj) {
        int i = 0;
        StatementWrapper.PendingStatement pending = (StatementWrapper.PendingStatement) this.first;
        Mapper mapper = (Mapper) this.second;
        SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) obj;
        int index;
        // A fresh statement is compiled from the pending SQL on the database passed in as obj.
        CompiledStatement statement = supportSQLiteDatabase.compileStatement(pending.sql);
        while (i < pending.bindArgs.size()) {
            // SQL bind positions start at 1, so argument i binds at i+1: args [null, 5L, "x"] give
            // bindNull(1), bindLong(2, 5) and bindString(3, "x").
            index = i+1;
            Object value = pending.bindArgs.get(i);
            // The bind call is chosen by runtime type; a value of any other type, such as an
            // Integer, gets no bind call at its position.
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof Long) {
                statement.bindLong(index, (Long) value);
            } else if (value instanceof Double) {
                statement.bindDouble(index, (Double) value);
            } else if (value instanceof String) {
                statement.bindString(index, (String) value);
            } else if (value instanceof byte[]) {
                statement.bindBlob(index, (byte[]) value);
            }
            i = index;
        }
        // The mapper receives the bound statement, and its result is what apply returns.
        return mapper.apply(statement);
    }

    public void playAudio(Emitter emitter) throws IOException {
        AudioPlayer playerHolder = (AudioPlayer) this.first;
        PlayConfig command = (PlayConfig) this.second;
        // Any current playback is stopped before a new player is created.
        playerHolder.stopPlayback();
        MediaPlayer mp;
        // type picks the source: 1 plays the command's file by absolute path, 2 uses
        // MediaPlayer.create, and 3 and 4 use the other setDataSource overloads; other values
        // throw IllegalArgumentException before any player exists.
        switch (command.type) {
            case 1:
                Log.d("RxAudioPlayer",
                        android.support.v4.media.StringHelpers.builderOf("MediaPlayer to start play file: ").append(command.file.getName()).toString());
                mp = new MediaPlayer();
                mp.setDataSource(command.file.getAbsolutePath());
                break;
            case 2:
                Log.d("RxAudioPlayer", "MediaPlayer to start play: 0");
                mp = MediaPlayer.create(null, 0);
                break;
            case 3:
                Log.d("RxAudioPlayer", "MediaPlayer to start play: null");
                mp = new MediaPlayer();
                mp.setDataSource((String) null);
                break;
            case 4:
                Log.d("RxAudioPlayer", "MediaPlayer to start play uri: null");
                mp = new MediaPlayer();
                mp.setDataSource((Context) null, (Uri) null);
                break;
            default:
                throw new IllegalArgumentException(android.support.v4.media.StringHelpers.builderOf("Unknown type: ").append(command.type).toString());
        }
        // Both listeners are given the holder and the emitter and are attached before prepare and
        // start.
        mp.setOnCompletionListener(new PlaybackCompletionListener(playerHolder, emitter));
        mp.setOnErrorListener(new PlaybackErrorListener(playerHolder, emitter));
        mp.setVolume(command.leftVolume, command.rightVolume);
        mp.setAudioStreamType(3);
        mp.setLooping(command.looping);
        int i = command.type;
        try {
            // Types 1, 3 and 4 were built with new and need prepare before start; type 2 comes
            // from MediaPlayer.create, which returns an already prepared player.
            if (i == 1 || i == 3 ||i == 4 ) {
                mp.prepare();
            }
            mp.start();
        } catch (IOException | RuntimeException e) {
            mp.release();
            throw e;
        }
        // Stored only after start succeeds; then true is emitted on the emitter.
        playerHolder.mediaPlayer = mp;
        Boolean done = true;
        ((CreateSource.CreateEmitter) emitter).emit(done);
    }

    /**
     * Attaches the completer either to the camera initialization or to a surface request,
     * depending on {@link #kind}.
     *
     * @param completer completer of the future being resolved.
     * @return tag describing the operation.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 1:
                {
                    androidx.camera.lifecycle.d_2 provider = (
                            androidx.camera.lifecycle.d_2) this.first;
                    CameraInitConfig config = (CameraInitConfig) this.second;

                    synchronized (provider.a) {
                        // Inside the lock, a FutureChain is built from provider.c and transformed
                        // by an InitTransform on the config, running on the shared executor.
                        FutureChain chain = FutureChain.from(provider.c)
                                .transform(new InitTransform(config, 2), CameraExecutors.sharedExecutor());
                        androidx.camera.lifecycle.c_2 callback = new androidx.camera.lifecycle.c_2(provider, completer, config);
                        Executor executor = CameraExecutors.sharedExecutor();
                        Futures.CallbackListener listener = new Futures.CallbackListener<>(chain, callback);
                        // The listener pairs the chain with a callback built from the provider,
                        // the completer and the config, and is added to the chain's future to run
                        // on the shared executor.
                        chain.future.addListener(listener, executor);
                        // Returns before the chained future finishes; this branch never resolves
                        // the completer itself.
                        return "ProcessCameraProvider-initializeCameraX";
                    }
                }
            default:
                {
                    e_2 view = (e_2) this.first;
                    Surface surface = (Surface) this.second;
                    CameraLog.log("TextureViewImpl", "Surface set on Preview.");
                    SurfaceRequest request = view.h;
                    Executor executor = CameraExecutors.sharedExecutor();
                    // The surface is handed to the request held in view.h, with the completer
                    // wrapped in a CompleterResultConsumer on the shared executor.
                    request.provideSurface(surface, executor, new CompleterResultConsumer(completer, 1));
                    // The tag is built from the request and the surface, so it differs for each
                    // request.
                    return "provideSurface[request=" + view.h + " surface=" + surface + "]";
                }
        }
    }

    /**
     * Shows the in-app message through the display held in {@link #first} on the activity held in {@link #second}.
     *
     * @param inAppMessage of type {@link InAppMessage}
     * @param callback     notify message listeners
     */
    @Override
    public void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks callback) {
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay display =
                (com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay) this.first;
        com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay.a(display, (Activity) this.second,
                inAppMessage, callback);
    }

    @Override
    public void onChanged(Object t) {
        // Runs on each new payment value: stores it as the fragment's userData, then hides the
        // payment layout for null, or shows it with formatted text.
        BaseUserDataFragment self = (BaseUserDataFragment) this.first;
        BottomBarBinding binding = (BottomBarBinding) this.second;
        final PaymentEntity payment = (PaymentEntity) t;
        int i = BaseUserDataFragment.DEFAULT_TYPE;
        self.userData = payment;
        if (payment == null) {
            binding.paymentInfoLayout.setVisibility(View.GONE);
        } else {
            binding.paymentInfoLayout.setVisibility(View.VISIBLE);
            // Any exception while building the text is caught and ignored, leaving the text
            // unchanged while the layout stays visible.
            try {
                TextView paymentText = (MediumTextView) binding.tvPaymentInfo;
                // The description is a format string with three arguments: subscription label,
                // package label and expiry text.
                String format = self.getSafeContext().getString(R.string.payment_info_description);
                Object[] objArr = new Object[3];
                PaymentEntity payment1 = self.userData;
                int subscriptionRes = R.string.free;
                String expiresText = null;
                String subscriptionType;
                Context context;
                // Only a decrypted subscription type of exactly "MONTHLY" gives the monthly label;
                // "FREE", any other value or a missing payment keeps the free label.
                if (payment1 != null
                        && !(subscriptionType = SessionUtils.decryptDataOfServerToFrontend(payment1.getSubscriptionType())).equals("FREE")
                        && subscriptionType.equals("MONTHLY")) {
                    context = self.getSafeContext();
                    subscriptionRes = R.string.monthly;
                } else {
                    context = self.getSafeContext();
                }
                objArr[0] = context.getString(subscriptionRes);
                PaymentEntity payment2 = self.userData;
                String packageText;
                if (payment2 != null) {
                    String packageType = SessionUtils.decryptDataOfServerToFrontend(payment2.getPackageType());
                    // Decrypted "SINGLE" and "FAMILY" map to their labels; any other package type
                    // leaves this argument null.
                    if (packageType.equals("SINGLE")) {
                        packageText = self.getSafeContext().getString(R.string.single);
                    } else if (!packageType.equals("FAMILY")) {
                        packageText = null;
                    } else {
                        packageText = self.getSafeContext().getString(R.string.family);
                    }
                } else {
                    packageText = null;
                }
                objArr[1] = packageText;
                PaymentEntity payment3 = self.userData;
                if (payment3 != null) {
                    String expiresDate = SessionUtils.decryptDataOfServerToFrontend(payment3.getExpiresDate());
                    if (expiresDate != null) {
                        // The expiry is parsed with this pattern and, when parsing gives a
                        // non-zero time, reformatted in the display date format.
                        long timeInMillis = ViewUtils.parseDateToMillis("yyyy-MM-dd'T'HH:mm:ss", expiresDate);
                        // Falls back to the raw value when it cannot be parsed.
                        expiresText = timeInMillis != 0L ? ViewUtils.formatMillis(timeInMillis, ViewUtils.getDisplayDateFormat()) : expiresDate;
                    }
                }
                objArr[2] = expiresText;
                String text = String.format(format, Arrays.copyOf(objArr, 3));
                paymentText.setText(text);
            } catch (Exception unused) {
            }
        }
    }
}
