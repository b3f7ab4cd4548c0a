#!/usr/bin/env bash
# Build step (initialize phase): unpacks the AARs that Maven resolved (Maven puts no AAR on a class path),
# merges their classes.jar into target/aar-classes.jar, then runs build/aapt.sh.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
aars=$t/aars
mkdir -p "$t"; exec 9>"$t/aapt.lock"; flock 9
if ! cmp -s "$t/aars.txt" "$t/aars.done" || [ ! -f "$t/aar-classes.jar" ]; then
rm -rf "$aars" "$t/aar-classes" "$t/test-aars"
mkdir -p "$aars" "$t/aar-classes" "$t/test-aars"
# 1. each compile-scope AAR unpacked under its artifactId-version; its classes merged
for f in $(tr ':' ' ' < "$t/aars.txt"); do
  n=$(basename "$(dirname "$(dirname "$(dirname "$f")")")")_$(basename "$f" .aar)
  mkdir -p "$aars/$n" && (cd "$aars/$n" && unzip -qo "$f")
  for j in "$aars/$n/classes.jar" "$aars/$n"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$t/aar-classes" && unzip -qo "$j"); fi
  done
done
rm -rf "$t/aar-classes/META-INF"
(cd "$t/aar-classes" && jar cf "$t/aar-classes.jar.tmp" . && mv "$t/aar-classes.jar.tmp" "$t/aar-classes.jar")
# androidx.test:monitor (Robolectric's) goes on the test class path alone
(cd "$t/test-aars" && unzip -qo "$(cat "$t/aars-test.txt")" classes.jar)
cp "$t/aars.txt" "$t/aars.done"
fi
AAPT_LOCKED=1 bash "$root/build/aapt.sh"
