#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes beside the app's, and
# links the app's and their resources into target/app.apk with R classes in target/r.
set -e
cd target
mkdir -p classes r
res= packages=
for aar in aar/*.aar; do
  python3 -m zipfile -e "$aar" "$aar.d"
  [ -f "$aar.d/classes.jar" ] && python3 -m zipfile -e "$aar.d/classes.jar" classes
  [ -d "$aar.d/res" ] && res="$res -S $aar.d/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar.d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  --extra-packages "${packages#:}" -I /usr/share/android-framework-res/framework-res.apk -J r -F app.apk
# aapt refuses the pages' Devanagari names, so the assets are added to the apk after it, with
# the UTF-8 flag that Robolectric needs to find them by name.
cd ../src/main && python3 -c 'import sys, zipfile
with zipfile.ZipFile("../../target/app.apk", "a") as apk: [apk.write(page) for page in sys.argv[1:]]' assets/*
