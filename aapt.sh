#!/bin/sh
# Unpacks the support library aars, puts their classes on the compile path and runs aapt over the
# app's resources and theirs, writing R.java and target/resources.ap_.
set -e
cd "$(dirname "$0")"
out=target
mkdir -p "$out/classes" "$out/generated-sources/r"
res_args=""
packages=""
for aar in "$out"/aars/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$out/classes"
    fi
    if [ -d "$dir/res" ]; then
        res_args="$res_args -S $dir/res"
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="${packages:+$packages:}$package"
done
for aar in "$out"/test-aars/*.aar; do
    [ -f "$aar" ] || continue
    dir="${aar%.aar}"
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    cp "$dir/classes.jar" "$dir.jar"
done
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M AndroidManifest.xml -S res \
    $res_args --extra-packages "$packages" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
