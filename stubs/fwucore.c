/*
 * Stand-in for the native printer library fwucore, which the real program gets with the printer
 * driver: that library talks to USB and network printers and flashes their firmware. This one
 * reaches no device. It reads the printers it stands in for from the plain text file named by the
 * environment variable FWUCORE_PRINTERS (printers.txt beside this file shows the format), hands
 * FWUpdateUtility the 305-byte records that HCDeviceImpl parses, and runs an update by counting
 * its progress up to the end and then reporting the outcome that the file gives for the printer.
 */
#define _DEFAULT_SOURCE
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define RECORD_SIZE 305
#define MAX_PRINTERS 64
#define FIELDS 9
#define CANNOT_START -2
#define FINISHED 200
#define PROGRESS_STEP 25

typedef struct {
    unsigned char record[RECORD_SIZE];
    int discoverable;
    int outcome;
} printer;

static char version[128];
static printer printers[MAX_PRINTERS];
static int printer_count = 0;
static printer *updating = NULL;
static int progress = 0;

/* Copies text into a zero-filled slot of the record, always leaving a terminating zero. */
static void put_text(unsigned char *record, int offset, int size, const char *text) {
    strncpy((char *) record + offset, text, size - 1);
}

static void put_hex16(unsigned char *record, int offset, const char *text) {
    unsigned long value = strtoul(text, NULL, 16);
    record[offset] = (value >> 8) & 0xff;
    record[offset + 1] = value & 0xff;
}

/* One line: kind|address|vid|pid|model|vendor|firmware|answers|outcome */
static int parse_printer(char *line, printer *p) {
    char *field[FIELDS];
    unsigned char *r = p->record;
    unsigned mac[6], ip[4], bus, port, device;
    char name[64] = "";
    int i;

    for (i = 0; i < FIELDS; i++)
        if ((field[i] = strsep(&line, "|")) == NULL)
            return 0;
    memset(p, 0, sizeof(*p));
    r[0] = atoi(field[0]);
    if (r[0] == 5) {
        if (sscanf(field[1], "%x:%x:%x:%x:%x:%x %u.%u.%u.%u %63s", &mac[0], &mac[1], &mac[2],
                   &mac[3], &mac[4], &mac[5], &ip[0], &ip[1], &ip[2], &ip[3], name) < 10)
            return 0;
        for (i = 0; i < 6; i++)
            r[1 + i] = mac[i];
        for (i = 0; i < 4; i++)
            r[7 + i] = ip[i];
        put_text(r, 11, 64, name);
    } else if (r[0] == 2) {
        r[1] = atoi(field[1]);
    } else if (r[0] == 3) {
        if (sscanf(field[1], "%u %u %u %30s", &bus, &port, &device, name) < 4)
            return 0;
        r[1] = bus;
        r[2] = (port >> 8) & 0xff;
        r[3] = port & 0xff;
        r[4] = (device >> 8) & 0xff;
        r[5] = device & 0xff;
        put_text(r, 6, 31, name);
    } else {
        return 0;
    }
    put_hex16(r, 77, field[2]);
    put_hex16(r, 79, field[3]);
    put_text(r, 81, 64, field[4]);
    put_text(r, 145, 32, field[5]);
    put_text(r, 177, 128, field[6]);
    p->discoverable = strcmp(field[7], "discover") == 0;
    p->outcome = strcmp(field[8], "nostart") == 0 ? CANNOT_START : atoi(field[8]);
    return 1;
}

/* A network printer is known by its IP, a USB one by its device node or its serial. */
static int same_printer(const unsigned char *a, const unsigned char *b) {
    if (a[0] != b[0])
        return 0;
    if (a[0] == 5)
        return memcmp(a + 7, b + 7, 4) == 0;
    if (a[0] == 2)
        return a[1] == b[1];
    return strncmp((const char *) a + 6, (const char *) b + 6, 31) == 0;
}

static int matches(JNIEnv *env, jobjectArray criteria, const printer *p) {
    jsize i, n;
    int hit = 0;

    if (criteria == NULL)
        return 1;
    n = (*env)->GetArrayLength(env, criteria);
    for (i = 0; i < n && !hit; i++) {
        jstring s = (*env)->GetObjectArrayElement(env, criteria, i);
        const char *c = (*env)->GetStringUTFChars(env, s, NULL);
        hit = strstr((const char *) p->record + 81, c) != NULL
            || strstr((const char *) p->record + 145, c) != NULL;
        (*env)->ReleaseStringUTFChars(env, s, c);
        (*env)->DeleteLocalRef(env, s);
    }
    return hit;
}

static jbyteArray to_java(JNIEnv *env, const printer *p) {
    jbyteArray a = (*env)->NewByteArray(env, RECORD_SIZE);
    (*env)->SetByteArrayRegion(env, a, 0, RECORD_SIZE, (const jbyte *) p->record);
    return a;
}

JNIEXPORT jint JNICALL Java_melderia_apps_fwu_jni_FWUpdateUtility_jniInitialize(JNIEnv *env, jobject self, jstring path) {
    const char *name = getenv("FWUCORE_PRINTERS");
    FILE *file;
    char line[512];

    if (name == NULL || (file = fopen(name, "r")) == NULL)
        return -1;
    printer_count = 0;
    updating = NULL;
    version[0] = '\0';
    while (fgets(line, sizeof line, file) != NULL) {
        line[strcspn(line, "\r\n")] = '\0';
        if (line[0] == '#' || line[0] == '\0')
            continue;
        if (strncmp(line, "version ", 8) == 0)
            snprintf(version, sizeof version, "%s", line + 8);
        else if (printer_count < MAX_PRINTERS && parse_printer(line, &printers[printer_count]))
            printer_count++;
    }
    fclose(file);
    return 0;
}

JNIEXPORT jobjectArray JNICALL Java_melderia_apps_fwu_jni_FWUpdateUtility_jniDiscover(JNIEnv *env, jobject self, jobjectArray criteria) {
    int found[MAX_PRINTERS], count = 0, i;
    jobjectArray result;

    for (i = 0; i < printer_count; i++)
        if (printers[i].discoverable && matches(env, criteria, &printers[i]))
            found[count++] = i;
    result = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "[B"), NULL);
    for (i = 0; i < count; i++) {
        jbyteArray r = to_java(env, &printers[found[i]]);
        (*env)->SetObjectArrayElement(env, result, i, r);
        (*env)->DeleteLocalRef(env, r);
    }
    return result;
}

JNIEXPORT jbyteArray JNICALL Java_melderia_apps_fwu_jni_FWUpdateUtility_jniValidateIP(JNIEnv *env, jobject self, jstring ip) {
    const char *text = (*env)->GetStringUTFChars(env, ip, NULL);
    unsigned a[4];
    int parsed = sscanf(text, "%u.%u.%u.%u", &a[0], &a[1], &a[2], &a[3]) == 4;
    int i;

    (*env)->ReleaseStringUTFChars(env, ip, text);
    for (i = 0; parsed && i < printer_count; i++) {
        const unsigned char *r = printers[i].record;
        if (r[0] == 5 && r[7] == a[0] && r[8] == a[1] && r[9] == a[2] && r[10] == a[3])
            return to_java(env, &printers[i]);
    }
    return NULL;
}

JNIEXPORT jstring JNICALL Java_melderia_apps_fwu_jni_FWUpdateUtility_jniFullVersionStr(JNIEnv *env, jobject self) {
    return version[0] != '\0' ? (*env)->NewStringUTF(env, version) : NULL;
}

JNIEXPORT void JNICALL Java_melderia_apps_fwu_jni_FWUpdateUtility_jniRelease(JNIEnv *env, jobject self) {
    printer_count = 0;
    updating = NULL;
    version[0] = '\0';
}

/* Returns 0 once the update has started, 200 when it cannot start. */
JNIEXPORT jint JNICALL Java_melderia_apps_fwu_jni_FWUpdateUtility_jniUpdate(JNIEnv *env, jobject self, jbyteArray data) {
    unsigned char record[RECORD_SIZE];
    int i;

    if ((*env)->GetArrayLength(env, data) != RECORD_SIZE)
        return FINISHED;
    (*env)->GetByteArrayRegion(env, data, 0, RECORD_SIZE, (jbyte *) record);
    for (i = 0; i < printer_count; i++) {
        if (same_printer(printers[i].record, record)) {
            if (printers[i].outcome == CANNOT_START)
                return FINISHED;
            updating = &printers[i];
            progress = 0;
            return 0;
        }
    }
    return FINISHED;
}

/* A step further at each call while the update runs, then 200 once it has finished. */
JNIEXPORT jint JNICALL Java_melderia_apps_fwu_jni_FWUpdateUtility_jniUpdateProgress(JNIEnv *env, jobject self) {
    if (updating != NULL && progress < 100) {
        progress += PROGRESS_STEP;
        return progress;
    }
    progress = FINISHED;
    return FINISHED;
}

/* -1 until the update has finished, then the printer's result code. */
JNIEXPORT jint JNICALL Java_melderia_apps_fwu_jni_FWUpdateUtility_jniUpdateResult(JNIEnv *env, jobject self) {
    return updating != NULL && progress == FINISHED ? updating->outcome : -1;
}

JNIEXPORT void JNICALL Java_melderia_apps_fwu_jni_FWUpdateUtility_jniRequestForeground(JNIEnv *env, jobject self) {
}
