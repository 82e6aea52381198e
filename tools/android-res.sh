#!/usr/bin/env bash
# Called by Maven (generate-sources) after maven-dependency-plugin copied every AAR:
#   target/aar/<groupId>.<artifactId>-<version>.aar       compile/runtime-scope AARs
#   target/aar-test/<groupId>.<artifactId>-<version>.aar  test-only AARs (androidx.test:monitor, ...)
# 1. unzips each AAR next to itself and its classes.jar (+ libs/*.jar) into target/classes
#    (test-only AARs into target/test-classes): Maven never puts an .aar on a class path;
# 2. runs Debian's aapt over src/main/res + every AAR's res/ -> R.java for the app package and
#    (--extra-packages) for every library whose classes use their own R, plus target/resources.ap_;
# 3. writes com/android/tools/test_config.properties for Robolectric (binary resources).
set -euo pipefail
BASE=${1:?basedir}; T=$BASE/target; APP=$BASE/src/main
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for c in aapt unzip; do command -v $c >/dev/null || { echo "missing $c: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1/AndroidManifest.xml" | head -1; }

# commonlib shares the app's res/ and imports its own R
RES=(); PKGS=(cn.com.dalbeno.commonlib)
for a in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}; dest=$T/classes; [[ $a == */aar-test/* ]] && dest=$T/test-classes
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest"; done
  [[ $dest == */classes ]] || continue
  p=$(pkg "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES+=(-S "$d/res"); PKGS+=("$p")
  elif [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -aq "${p//.//}/R\\$"; then PKGS+=("$p")
  fi
done

ASSETS=(); [ -d "$APP/assets" ] && ASSETS=(-A "$APP/assets")
aapt package -f -m --auto-add-overlay \
  -M "$APP/AndroidManifest.xml" -S "$APP/res" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$APP/AndroidManifest.xml
android_merged_resources=$APP/res
android_merged_assets=$APP/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$(pkg "$APP")
PROPS
