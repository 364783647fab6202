#!/usr/bin/env bash
# Unpacks each AAR in $1/aars: classes (and bundled jars) into $1/classes, res compiled by aapt2
# into $1/res/<aar>.zip, and the AAR's package name into $1/res/packages.txt.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/res"
: > "$target/res/packages.txt"
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$target/res/$name.zip"
        sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$target/res/packages.txt"
    fi
done
