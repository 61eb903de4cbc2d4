#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin does: puts the AARs' classes on the class path, merges
# the manifests, links the app's and the libraries' resources with aapt2 into target/res/resources.ap_
# (the binary resources that Robolectric loads) and writes the R classes.
set -euo pipefail
base="$1"
t="$base/target"
here="$base/src/build"
framework=/usr/share/android-framework-res/framework-res.apk
# The app's packages whose R the code imports: each gets the whole R, as in a Gradle build.
app_packages="lt:lt.lab.elvis:lt.brisarex:lt.quararo.authorization:lt.quararo.more:lt.quararo.mypublications:lt.quararo.player:lt.quararo.profile:lt.quararo.publications"

rm -rf "$t/src-main"
mkdir -p "$t/aars" "$t/classes" "$t/res-compiled" "$t/res" "$t/generated-sources/r"

# 1. AARs: unzip each, and its classes (with libs/*.jar) into target/classes, once for each set of AARs.
aar_set=$(ls "$t"/aar-files)
if [ "$(cat "$t/.aar-classes-done" 2>/dev/null)" != "$aar_set" ]; then
  rm -rf "$t/aars" && mkdir -p "$t/aars"
  for f in "$t"/aar-files/*.aar; do
    d="$t/aars/$(basename "$f" .aar)"
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$t/classes"; fi
    done
  done
  rm -f "$t/classes/META-INF/MANIFEST.MF" "$t/classes/module-info.class"
  rm -rf "$t/classes/META-INF/versions/9/module-info.class"
  echo "$aar_set" > "$t/.aar-classes-done"
fi

# 2. The attributes and colours that the framework (API 29) knows.
if [ ! -s "$t/framework-res.txt" ]; then
  aapt2 dump resources "$framework" | grep -oE "resource 0x01[0-9a-f]+ (attr|color)/[A-Za-z0-9_.]+" \
    | awk '{print $3}' | sort -u > "$t/framework-res.txt"
fi

# 3. One manifest for the app and its libraries.
python3 "$here/merge_manifest.py" "$base/src/main/AndroidManifest.xml" "$t/framework-res.txt" "$t/AndroidManifest.xml" "$t"/aars/*/AndroidManifest.xml

# 3b. The web players' libraries from the npm registry (installed once, not committed), and the files
# of them that the pages load, in target/assets-npm (an assets folder next to src/main/assets). Both
# folders are also copied to target/classes/assets: the players' ktor servers read their pages as class
# path resources named assets/..., as Android's class loader finds an APK's assets.
npm_packages="pdfjs-dist@6.5.438 epubjs@0.3.93 jszip@3.10.2 jquery@3.7.1 mark.js@8.11.1"
if [ "$(cat "$t/npm/.installed" 2>/dev/null)" != "$npm_packages" ]; then
  mkdir -p "$t/npm"
  # --omit=optional: pdfjs-dist's optional canvas package is for Node, not for the browser.
  npm install --no-save --ignore-scripts --omit=optional --no-audit --no-fund --loglevel=error \
    --prefix "$t/npm" $npm_packages
  echo "$npm_packages" > "$t/npm/.installed"
fi
nm="$t/npm/node_modules"
web_assets="$t/assets-npm"
rm -rf "$web_assets"
mkdir -p "$web_assets/js" "$web_assets/vendors/mark.js" "$web_assets/fonts" "$web_assets/pdf/build" "$web_assets/pdf/web"
cp "$nm/jquery/dist/jquery.min.js" "$nm/jszip/dist/jszip.min.js" "$nm/epubjs/dist/epub.min.js" "$web_assets/js/"
cp "$nm/mark.js/dist/jquery.mark.min.js" "$web_assets/vendors/mark.js/"
# pdf.js: the legacy build, which also runs in older WebViews.
cp "$nm/pdfjs-dist/legacy/build/pdf.min.mjs" "$nm/pdfjs-dist/legacy/build/pdf.worker.min.mjs" "$web_assets/pdf/build/"
cp "$nm/pdfjs-dist/legacy/web/pdf_viewer.mjs" "$nm/pdfjs-dist/legacy/web/pdf_viewer.css" "$web_assets/pdf/web/"
cp -r "$nm/pdfjs-dist/web/images" "$web_assets/pdf/web/"
cp -r "$nm/pdfjs-dist/cmaps" "$nm/pdfjs-dist/standard_fonts" "$nm/pdfjs-dist/wasm" "$web_assets/pdf/"
# The pages' dyslexic font (fonts/opendyslexic.css) is the app's own font resource.
for f in "$base"/src/main/res/font/opendyslexic_regular.ttf "$base"/src/main/res/font/opendyslexic.ttf; do
  if [ -f "$f" ]; then cp "$f" "$web_assets/fonts/opendyslexic.ttf"; fi
done
rm -rf "$t/classes/assets" && mkdir -p "$t/classes/assets"
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$t/classes/assets/"; fi
cp -r "$web_assets/." "$t/classes/assets/"

# 4. Compile each library's resources once (cleaned of what aapt2 2.19 and API 29 don't know), then the app's.
links=()
assets=()
for d in "$t"/aars/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z="$t/res-compiled/$n.zip"
    if [ ! -f "$z" ]; then
      rm -rf "$t/res-tmp" && cp -r "$d/res" "$t/res-tmp"
      python3 "$here/sanitize_res.py" "$t/res-tmp" "$t/framework-res.txt"
      aapt2 compile --dir "$t/res-tmp" -o "$z"
      rm -rf "$t/res-tmp"
    fi
    links+=(-R "$z")
  fi
  if [ -d "$d/assets" ]; then assets+=(-A "$d/assets"); fi
done
rm -f "$t/res-compiled/app.zip"
aapt2 compile --dir "$base/src/main/res" -o "$t/res-compiled/app.zip"
assets=(-A "$web_assets" "${assets[@]}")
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets" "${assets[@]}"); fi

# 5. Link: the resources apk, the app's R classes and R.txt; then a small R for each library.
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
aapt2 link -o "$t/res/resources.ap_" -I "$framework" --manifest "$t/AndroidManifest.xml" \
  "${links[@]}" -R "$t/res-compiled/app.zip" --auto-add-overlay --no-version-vectors "${assets[@]}" \
  --java "$t/generated-sources/r" --extra-packages "$app_packages" --output-text-symbols "$t/R.txt"
python3 "$here/gen_lib_r.py" "$t/R.txt" "$t/generated-sources/r" "$app_packages" "$t"/aars/*/
