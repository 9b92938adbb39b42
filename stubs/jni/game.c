/*
 * Stand-in for the native game library "game" (cocos2d-x and the game's Lua), which is not
 * rebuilt here. Each JniHelper native reports in the app's log (android.util.Log, tag "game")
 * the call and what it received, so that a run shows what reached the game. Nothing more.
 */
#include <jni.h>
#include <stdio.h>

static void text(JNIEnv *env, jobject value, char *out, size_t size) {
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID valueOf = (*env)->GetStaticMethodID(env, string, "valueOf",
            "(Ljava/lang/Object;)Ljava/lang/String;");
    jstring s = (jstring) (*env)->CallStaticObjectMethod(env, string, valueOf, value);
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(out, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
}

/* Logs "call" followed by the count values given. */
static void report(JNIEnv *env, const char *call, int count, jobject first, jobject second) {
    char a[512] = "", b[512] = "", line[1100];
    if (count > 0) text(env, first, a, sizeof a);
    if (count > 1) text(env, second, b, sizeof b);
    snprintf(line, sizeof line, "%s%s%s%s%s", call, count > 0 ? " " : "", a, count > 1 ? " " : "", b);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"),
            (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_com_calratra_game_proxy_JniHelper_prepared(JNIEnv *env, jclass c, jobject activity) {
    report(env, "prepared", 1, activity, NULL);
}

JNIEXPORT void JNICALL Java_com_calratra_game_proxy_JniHelper_setNativeUserListener(JNIEnv *env, jclass c) {
    report(env, "setNativeUserListener", 0, NULL, NULL);
}

JNIEXPORT void JNICALL Java_com_calratra_game_proxy_JniHelper_onLogout(JNIEnv *env, jclass c, jobject params) {
    report(env, "onLogout", 1, params, NULL);
}

JNIEXPORT void JNICALL Java_com_calratra_game_proxy_JniHelper_onLoginSuccess(JNIEnv *env, jclass c, jobject user, jobject params) {
    jmethodID getToken = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, user), "getToken", "()Ljava/lang/String;");
    report(env, "onLoginSuccess", 2, (*env)->CallObjectMethod(env, user, getToken), params);
}

JNIEXPORT void JNICALL Java_com_calratra_game_proxy_JniHelper_onLoginFailed(JNIEnv *env, jclass c, jstring reason, jobject params) {
    report(env, "onLoginFailed", 2, reason, params);
}

JNIEXPORT void JNICALL Java_com_calratra_game_proxy_JniHelper_payCallBackSuccess(JNIEnv *env, jclass c, jstring info) {
    report(env, "payCallBackSuccess", 1, info, NULL);
}

JNIEXPORT void JNICALL Java_com_calratra_game_proxy_JniHelper_payCallBackFail(JNIEnv *env, jclass c, jstring info) {
    report(env, "payCallBackFail", 1, info, NULL);
}

JNIEXPORT void JNICALL Java_com_calratra_game_proxy_JniHelper_xmExitCallBackOnExit(JNIEnv *env, jclass c) {
    report(env, "xmExitCallBackOnExit", 0, NULL, NULL);
}

JNIEXPORT void JNICALL Java_com_calratra_game_proxy_JniHelper_xmExitCallBackNo3rd(JNIEnv *env, jclass c) {
    report(env, "xmExitCallBackNo3rd", 0, NULL, NULL);
}
