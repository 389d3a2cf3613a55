#!/bin/bash
# Runs in generate-sources, after maven-dependency-plugin copied every AAR to target/aar-files/.
#  - unzips each AAR to target/aars/<artifactId>/
#  - unzips each AAR's classes.jar (and libs/*.jar) into target/classes (compile + test class path)
#  - generates the view binding classes (build-tools/viewbinding.py)
#  - runs aapt (v1) over app res + every AAR res: R.java for the app package and for every library
#    package whose R some AAR bytecode uses (plus <extra R packages>, colon-separated, may be empty),
#    and the resource package target/resources.ap_ that Robolectric loads (binary resources mode)
#    through com/android/tools/test_config.properties.
# usage: aapt.sh <basedir> <builddir> <app package> <framework-res.apk> [<extra R packages>]
set -euo pipefail
BASE=$1 T=$2 APP_PKG=$3 FW=$4 EXTRA_R=${5:-}

res=(-S "$BASE/src/main/res")
pkgs=()
mkdir -p "$T/classes" "$T/aars" "$T/generated-sources/r"
for a in "$T"/aar-files/*.aar; do
  n=$(basename "$a" .aar)
  [ -d "$T/aars/$n" ] && [ "$T/aars/$n" -nt "$a" ] && continue
  rm -rf "$T/aars/$n"; unzip -qo "$a" -d "$T/aars/$n"
  # aapt2-only syntax that aapt v1 rejects: <id name=".."/> and a format on a framework attr
  if [ -d "$T/aars/$n/res" ]; then
    find "$T/aars/$n/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  fi
done
for d in "$T"/aars/*/; do
  d=${d%/}
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
done

# aapt v1 needs an id to exist before a file refers to it with @id/ (aapt2 does not): declare them all
ids="$T/generated-res/values/ids.xml"
mkdir -p "$(dirname "$ids")"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "$T"/aars/*/res 2>/dev/null \
    | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$ids"
res+=(-S "$T/generated-res")

# R classes only for library packages that library bytecode refers to (com/x/R$styleable ...)
used=$(for d in "$T"/aars/*/; do [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar"; done \
  | grep -aoE '[A-Za-z0-9_/]+/R\$[a-z]+' | sed -E 's#/R\$[a-z]+$##; s#/#.#g' | sort -u)
extra=$( { comm -12 <(printf '%s\n' "${pkgs[@]}" | sort -u) <(echo "$used");
           tr ':' '\n' <<< "$EXTRA_R"; } | grep -v '^$' | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
{ aapt package -f -m --auto-add-overlay \
  --extra-packages "$extra" \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res[@]}" \
  -I "$FW" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" 2>&1; } | { grep -v 'nothing matches overlay file' || true; }

# view binding classes (what the Android Gradle plugin generates), compiled with R in process-sources
python3 "$BASE/build-tools/viewbinding.py" "$BASE/src/main/res/layout" "$T/generated-sources/r" "$APP_PKG"
