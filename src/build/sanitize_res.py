"""Cleans a copy of a library's res folder of what aapt2 2.19 and the API 29 framework don't know:
<macro> values are put in place, framework colours newer than API 29 become grey, items, styleable
entries and attributes naming newer framework attributes are dropped.
Usage: sanitize_res.py RES_DIR FRAMEWORK_NAMES"""
import os
import re
import sys

res, names_path = sys.argv[1], sys.argv[2]
attrs, colors = set(), set()
for line in open(names_path):
    kind, name = line.strip().split('/', 1)
    (attrs if kind == 'attr' else colors).add(name)

files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macros = {}
macro_re = re.compile(r'<macro name="([^"]+)">(.*?)</macro>\s*', re.S)
for path in files:
    text = open(path, encoding='utf-8').read()
    if '<macro' in text:
        macros.update(macro_re.findall(text))
        open(path, 'w', encoding='utf-8').write(macro_re.sub('', text))


def newer_attr(m):
    return m.group(1) not in attrs


for path in files:
    text = original = open(path, encoding='utf-8').read()
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value.strip())
    text = re.sub(r'@android:color/([A-Za-z0-9_]+)',
                  lambda m: m.group(0) if m.group(1) in colors else '#FF808080', text)
    if os.path.basename(os.path.dirname(path)).startswith('values'):
        text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>.*?</item>',
                      lambda m: '' if newer_attr(m) else m.group(0), text, flags=re.S)
        text = re.sub(r'\s*<item name="[^"]+"[^>]*>\s*\?android:attr/([A-Za-z0-9_]+)\s*</item>',
                      lambda m: '' if newer_attr(m) else m.group(0), text)
        text = re.sub(r'\s*<attr name="android:([A-Za-z0-9_]+)"\s*/>',
                      lambda m: '' if newer_attr(m) else m.group(0), text)
    else:
        text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                      lambda m: '' if newer_attr(m) else m.group(0), text)
    if text != original:
        open(path, 'w', encoding='utf-8').write(text)
