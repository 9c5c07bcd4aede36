#!/bin/sh
# Unpacks the AAR libraries that Maven copied to <build dir>/aars: their classes go to a fresh <build dir>/classes
# (test-only ones to <build dir>/test-aar-classes), their resources are linked by aapt with the app's own
# into <build dir>/resources.ap_, and aapt writes R for the app and for every library package.
# The app's own classes and tests inline R's ids, so they are compiled anew each time.
set -e
t="$1"; set --; extra=""
rm -rf $t/aar $t/classes $t/test-classes && mkdir -p $t/aar $t/classes $t/test-aar-classes $t/generated-sources/r
for a in $t/aars/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar/$n; mkdir -p "$d"; (cd "$d" && jar xf "$a")
  case "$n" in monitor-*|espresso-*) out=$t/test-aar-classes ;; *) out=$t/classes ;; esac
  [ -f "$d/classes.jar" ] && (cd "$out" && jar xf "$d/classes.jar" && rm -rf META-INF)
  [ -d "$d/res" ] && set -- "$@" -S "$d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  extra="$extra${extra:+:}$p"
done
aapt package -f -m --auto-add-overlay --extra-packages "$extra" -J $t/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res "$@" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
