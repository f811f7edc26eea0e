/*
 * Stand-in for the app's native library "keys" (libkeys.so), which
 * inc.techxonia.icemedicalreportsemergency.secret.KeyHelper loads with System.loadLibrary("keys").
 * Each native getter returns a value made on this machine at build time by KeyGen.java (keys.h in the build folder).
 */
#include <jni.h>
#include "keys.h"

#define KEY_GETTER(name, value) \
    JNIEXPORT jstring JNICALL Java_inc_techxonia_icemedicalreportsemergency_secret_KeyHelper_##name(JNIEnv *env, jclass cls) { \
        (void) cls; \
        return (*env)->NewStringUTF(env, value); \
    }

KEY_GETTER(getShA512SecretKey, KEY_SHA512_SECRET)
KEY_GETTER(getRSAPublicKey, KEY_RSA_PUBLIC)
KEY_GETTER(getRSAPrivateKey, KEY_RSA_PRIVATE)
KEY_GETTER(getServePublicKey, KEY_SERVE_PUBLIC)
KEY_GETTER(getServePrivateKey, KEY_SERVE_PRIVATE)
KEY_GETTER(getRevenueCatKey, KEY_REVENUECAT)
KEY_GETTER(getRoomPrivateKey, KEY_ROOM)
KEY_GETTER(getAwsBaseURL, KEY_AWS_BASE_URL)
KEY_GETTER(getMasterKeyAlias, KEY_MASTER_KEY_ALIAS)
