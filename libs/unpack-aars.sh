#!/usr/bin/env bash
# Unzips each AAR in $1/aars into $1/aar/<name>/ and its classes.jar (and any libs/*.jar) into $1/classes.
set -euo pipefail
target=$1
mkdir -p "$target/classes"
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
    done
done
rm -rf "$target/classes/META-INF"
