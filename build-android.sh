#!/usr/bin/env bash
# Called by Maven in generate-sources: unpacks the AAR libraries that dependency:copy
# fetched, puts their classes on the class path (target/classes) and makes R and
# target/resources.ap_ with Debian's aapt from the app's and the AARs' resources and the app's assets.
set -euo pipefail
cd "$(dirname "$0")"
T=target
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/classes/com/android/tools
S=""; P=""
for f in $T/aar-files/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    if [ ! -d "$d" ]; then
        unzip -qo "$f" -d "$d.tmp"
        for j in "$d.tmp"/classes.jar "$d.tmp"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
        done
        mv "$d.tmp" "$d"
    fi
    [ -d "$d/res" ] && S="$S -S $d/res"
    P="$P:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay --extra-packages "${P#:}" -J $T/generated-sources/r \
    -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_
# the app's own Manifest.java (src/main/java) names its permission; aapt's copy would clash
rm -f $T/generated-sources/r/com/hg/superflight/Manifest.java
printf 'android_resource_apk=%s\nandroid_custom_package=com.hg.superflight\n' \
    "$PWD/$T/resources.ap_" > $T/classes/com/android/tools/test_config.properties
