#!/usr/bin/env bash
# Build step (generate-sources): Maven resolves the AARs but puts none on a class path.
# Unzips each AAR copied to target/aars, makes its values readable to Debian's aapt (aapt1),
# links R for the app, every AAR package with resources and com.evlenor.iot.fhh, and puts the
# AARs' classes into target/classes (androidx.test's into target/test-classes).
# Usage: aars.sh TARGET_DIR FRAMEWORK_RES_APK [KOTLIN_EXCLUDES...]
set -euo pipefail
target=$1; framework=$2; shift 2
base=$(cd "$(dirname "$0")/.." && pwd)
work="$target/aar-unpacked"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=(); packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$work/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    # aapt1 does not know <id name="x"/> inside values files, nor a format on an android: attr
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]+)"/>#<attr name="\1"/>#g' {} +
    fi
    touch "$dir/.done"
  fi
  out="$target/classes"
  case "$name" in androidx.test*) out="$target/test-classes";; esac
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out"; fi
  for jar in "$dir"/libs/*.jar; do if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi; done
  # jiaozivideoplayer 6.x is built on the support library: its classes' appcompat names become
  # androidx's (the same length, so the class files stay valid), as the app's activities are
  case "$name" in cn.jzvd.*) LC_ALL=C sed -i 's#android/support/v7/\(app\|view\)/#androidx/appcompat/\1/#g' "$out"/cn/jzvd/*.class;; esac
  case "$name" in com.android.support*|androidx.test*) continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    res_args+=(-S "$dir/res"); packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}:com.evlenor.iot.fhh")
assets=(); if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" --extra-packages "$extra" "${assets[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# The compiled source root: a tree of links to src/main/java without the .kt files named as
# arguments (the pom's list of .kt files that do not compile yet; kotlin-maven-plugin has no excludes)
rm -rf "$target/app-sources"; cp -rs "$base/src/main/java" "$target/app-sources"
for ex in "$@"; do rm -f "$target/app-sources/$ex"; done
