/*
 * Stand-in for the photo-filter library's native libNativeImageProcessor: the pixel work of the
 * filters in stubs/java/d/o/a (the Java side is d.o.a.b.c). Each function changes an array of ARGB
 * pixels in place; alpha is kept and every channel is clamped to 0..255.
 */
#include <jni.h>

static int clamp(float value) {
    if (value < 0) {
        return 0;
    }
    if (value > 255) {
        return 255;
    }
    return (int) (value + 0.5f);
}

static int pack(int pixel, int red, int green, int blue) {
    return (pixel & 0xFF000000) | (red << 16) | (green << 8) | blue;
}

#define RED(p) (((p) >> 16) & 0xFF)
#define GREEN(p) (((p) >> 8) & 0xFF)
#define BLUE(p) ((p) & 0xFF)

JNIEXPORT void JNICALL Java_d_o_a_b_c_brightness(JNIEnv *env, jclass cls, jintArray array, jint value) {
    jsize length = (*env)->GetArrayLength(env, array);
    jint *pixels = (*env)->GetIntArrayElements(env, array, NULL);
    for (jsize i = 0; i < length; i++) {
        int p = pixels[i];
        pixels[i] = pack(p, clamp(RED(p) + value), clamp(GREEN(p) + value), clamp(BLUE(p) + value));
    }
    (*env)->ReleaseIntArrayElements(env, array, pixels, 0);
}

JNIEXPORT void JNICALL Java_d_o_a_b_c_contrast(JNIEnv *env, jclass cls, jintArray array, jfloat value) {
    jsize length = (*env)->GetArrayLength(env, array);
    jint *pixels = (*env)->GetIntArrayElements(env, array, NULL);
    for (jsize i = 0; i < length; i++) {
        int p = pixels[i];
        pixels[i] = pack(p, clamp((RED(p) - 127.5f) * value + 127.5f),
                         clamp((GREEN(p) - 127.5f) * value + 127.5f),
                         clamp((BLUE(p) - 127.5f) * value + 127.5f));
    }
    (*env)->ReleaseIntArrayElements(env, array, pixels, 0);
}

JNIEXPORT void JNICALL Java_d_o_a_b_c_saturation(JNIEnv *env, jclass cls, jintArray array, jfloat level) {
    jsize length = (*env)->GetArrayLength(env, array);
    jint *pixels = (*env)->GetIntArrayElements(env, array, NULL);
    for (jsize i = 0; i < length; i++) {
        int p = pixels[i];
        float grey = 0.299f * RED(p) + 0.587f * GREEN(p) + 0.114f * BLUE(p);
        pixels[i] = pack(p, clamp(grey + (RED(p) - grey) * level),
                         clamp(grey + (GREEN(p) - grey) * level),
                         clamp(grey + (BLUE(p) - grey) * level));
    }
    (*env)->ReleaseIntArrayElements(env, array, pixels, 0);
}

JNIEXPORT void JNICALL Java_d_o_a_b_c_colorOverlay(JNIEnv *env, jclass cls, jintArray array, jint depth,
                                                  jfloat red, jfloat green, jfloat blue) {
    jsize length = (*env)->GetArrayLength(env, array);
    jint *pixels = (*env)->GetIntArrayElements(env, array, NULL);
    for (jsize i = 0; i < length; i++) {
        int p = pixels[i];
        pixels[i] = pack(p, clamp(RED(p) + depth * red), clamp(GREEN(p) + depth * green),
                         clamp(BLUE(p) + depth * blue));
    }
    (*env)->ReleaseIntArrayElements(env, array, pixels, 0);
}

JNIEXPORT void JNICALL Java_d_o_a_b_c_curves(JNIEnv *env, jclass cls, jintArray array, jintArray rgbTable,
                                            jintArray redTable, jintArray greenTable, jintArray blueTable) {
    jint rgb[256], red[256], green[256], blue[256];
    (*env)->GetIntArrayRegion(env, rgbTable, 0, 256, rgb);
    (*env)->GetIntArrayRegion(env, redTable, 0, 256, red);
    (*env)->GetIntArrayRegion(env, greenTable, 0, 256, green);
    (*env)->GetIntArrayRegion(env, blueTable, 0, 256, blue);
    if ((*env)->ExceptionCheck(env)) {
        return;
    }
    jsize length = (*env)->GetArrayLength(env, array);
    jint *pixels = (*env)->GetIntArrayElements(env, array, NULL);
    for (jsize i = 0; i < length; i++) {
        int p = pixels[i];
        pixels[i] = pack(p, red[rgb[RED(p)]], green[rgb[GREEN(p)]], blue[rgb[BLUE(p)]]);
    }
    (*env)->ReleaseIntArrayElements(env, array, pixels, 0);
}
