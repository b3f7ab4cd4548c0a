#!/usr/bin/env bash
# Developer aid: compiles one part's folders against the rest of the tree (javac -sourcepath) and prints
# only the errors inside the given folders. Needs one `mvn initialize` first (class path, AARs, R).
# usage: build/check-part.sh OUTDIR DIR [DIR...]      (DIR relative to the project root)
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1; shift
t=$root/target
mkdir -p "$out"
files=$(mktemp)
for d in "$@"; do find "$root/$d" -name '*.java'; done > "$files"
find "$root/stubs/lib" -name '*.java' 2>/dev/null >> "$files"
find "$t/generated-sources/r" -name '*.java' >> "$files"
javac -J-Xmx3g -XDshould-stop.ifError=FLOW -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -implicit:none -proc:none -d "$out" \
  -cp "$(cat "$t/main-classpath.txt"):$t/aar-classes.jar" \
  -sourcepath "$root/src/main/java:$root/stubs/lib:$t/generated-sources/r" @"$files" > "$out.log" 2>&1
pat=$(printf '%s|' "$@"); pat=${pat%|}
python3 - "$out.log" "$pat" "$root" <<'PY'
import re, sys
log, pat, root = sys.argv[1], sys.argv[2], sys.argv[3]
blocks, cur = [], None
for line in open(log, errors='replace'):
    if re.match(r'^/.*\.java:\d+: error:', line):
        cur = [line]; blocks.append(cur)
    elif cur is not None and not re.match(r'^\d+ errors?$', line):
        cur.append(line)
keep = [b for b in blocks if re.match(r'^' + re.escape(root) + '/(' + pat + ')', b[0])]
for b in keep: sys.stdout.write(''.join(b))
print('%d errors in %s (%d in the whole run)' % (len(keep), pat, len(blocks)))
PY
