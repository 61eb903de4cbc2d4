"""Merges the app's manifest with every library's, as the Android build does: permissions, features and
application components by name (children of duplicates merged), ${applicationId} set, tools:* dropped,
and android:* attributes that the framework (API 29) doesn't know removed.
Usage: merge_manifest.py APP_MANIFEST FRAMEWORK_NAMES OUT LIB_MANIFEST..."""
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
T = '{http://schemas.android.com/tools}'
ET.register_namespace('android', A[1:-1])
ET.register_namespace('tools', T[1:-1])

app_path, names_path, out, libs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
known = {l.split('/', 1)[1].strip() for l in open(names_path) if l.startswith('attr/')}
root = ET.parse(app_path).getroot()
package = root.get('package')
application = root.find('application')


def key(e):
    return (e.tag, e.get(A + 'name'))


def merge_into(parent, child):
    for c in parent:
        if key(c) == key(child) and child.get(A + 'name') is not None:
            for grand in child:
                merge_into(c, grand)
            return
    parent.append(child)


for lib in libs:
    text = open(lib, encoding='utf-8').read().replace('${applicationId}', package)
    lib_root = ET.fromstring(text)
    for child in lib_root:
        if child.tag == 'application':
            for component in child:
                merge_into(application, component)
        elif child.tag in ('uses-permission', 'uses-permission-sdk-23', 'permission', 'uses-feature'):
            merge_into(root, child)


def clean(e):
    for c in list(e):
        if c.get(T + 'node') == 'remove':
            e.remove(c)
        else:
            clean(c)
    for a in list(e.attrib):
        if a.startswith(T) or (a.startswith(A) and a[len(A):] not in known):
            del e.attrib[a]


clean(root)
ET.ElementTree(root).write(out, encoding='utf-8', xml_declaration=True)
