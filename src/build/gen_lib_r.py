"""Writes an R class for each library package from the library's own R.txt, with the ids that the link
gave (target/R.txt). A styleable index of a framework attribute that the sanitizer dropped
(X_android_y) falls back to X_y; anything else absent is 0 and listed in r-missing.txt.
Usage: gen_lib_r.py R_TXT OUT_DIR APP_PACKAGES AAR_DIR..."""
import os
import re
import sys
import xml.etree.ElementTree as ET

r_txt, out, app_packages, aars = sys.argv[1], sys.argv[2], set(sys.argv[3].split(':')), sys.argv[4:]
line_re = re.compile(r'(int(?:\[\])?) (\w+) (\w+) (.*)')
ids = {}
for line in open(r_txt):
    m = line_re.match(line.strip())
    if m:
        ids[(m.group(2), m.group(3))] = (m.group(1), m.group(4))

missing = []
written = set()
for aar in aars:
    txt, manifest = os.path.join(aar, 'R.txt'), os.path.join(aar, 'AndroidManifest.xml')
    if not os.path.isfile(txt) or not os.path.isfile(manifest):
        continue
    package = ET.parse(manifest).getroot().get('package')
    if not package or package in app_packages or package in written:
        continue
    classes = {}
    for line in open(txt):
        m = line_re.match(line.strip())
        if not m:
            continue
        kind, cls, name = m.group(1), m.group(2), m.group(3)
        found = ids.get((cls, name))
        if found is None and cls == 'styleable' and '_android_' in name:
            found = ids.get((cls, name.replace('_android_', '_', 1)))
        if found is None:
            missing.append(f'{package} {cls} {name}')
            found = (kind, '{ }' if kind == 'int[]' else '0')
        classes.setdefault(cls, []).append(f'    public static {kind} {name} = {found[1]};')
    if not classes:
        continue
    written.add(package)
    body = ''.join(f'  public static final class {c} {{\n' + '\n'.join(f) + '\n  }\n' for c, f in classes.items())
    path = os.path.join(out, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write(f'package {package};\n\npublic final class R {{\n{body}}}\n')
open(os.path.join(os.path.dirname(r_txt), 'r-missing.txt'), 'w').write('\n'.join(missing) + '\n')
