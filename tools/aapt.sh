#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes.jar is expanded into target/classes), then links
# src/main/res with their resources (Debian's aapt against framework-res.apk): writes R for the app, for each AAR
# package and for the yoyo packages, and the resource package (.ap_) that Robolectric loads.
set -euo pipefail
target=$1; framework=$2
res=(-S src/main/res)
packages=cn.calmebex.yoyocore:cn.calmebex.yoyouicore
mkdir -p "$target/classes" "$target/generated-sources/r"
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}
  if [ ! -d "$aar" ] || [ "$file" -nt "$aar" ]; then
    rm -rf "$aar"; mkdir -p "$aar"; unzip -q -o "$file" -d "$aar"
  fi
  [ -f "$aar/classes.jar" ] && unzip -qq -o "$aar/classes.jar" -d "$target/classes"
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  if [ -s "$aar/R.txt" ]; then
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  fi
done
# the same classes as one jar for kotlinc (kotlin-maven-plugin does not take them from its output directory)
mkdir -p "$target/aar-classes"; for jar in "$target"/aar/*/classes.jar; do unzip -qq -o "$jar" -d "$target/aar-classes"; done
(cd "$target/aar-classes" && jar cf ../aar-classes.jar .)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$packages" -I "$framework" -J "$target/generated-sources/r" -F "$target/kpos.ap_"
