#!/usr/bin/env python3
"""One-off generator for res/values: the resources the code reads through the hand-written
constant classes (pinned in public.xml to their numbers) and through R. Re-run after adding a use."""
import os, re, struct, zlib, hashlib, glob

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
CONST = {'StringResources': 'string', 'ViewIds': 'id', 'DrawableResources': 'drawable',
         'MenuResources': 'menu', 'MipmapResources': 'mipmap'}

def sources():
    for d, _, fs in os.walk(JAVA):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                yield os.path.join(d, f)

def numbers(cls):
    text = open(os.path.join(JAVA, 'com/lorvilia/mobikul', cls + '.java')).read()
    return {m.group(1): int(m.group(2)) for m in re.finditer(r'\b([A-Za-z_]\w*)\s*=\s*(\d+)\s*;', text)}

used = {t: set() for t in ['string', 'id', 'drawable', 'menu', 'mipmap', 'color', 'dimen', 'array', 'style', 'layout', 'anim']}
pinned = {}
for path in sources():
    if os.path.basename(path)[:-5] in CONST:
        continue
    text = open(path).read()
    for cls, t in CONST.items():
        for name in re.findall(r'\b%s\.(\w+)' % cls, text):
            used[t].add(name)
            pinned.setdefault(t, set()).add((cls, name))
    for t, name in re.findall(r'(?<![\w.])R\.(\w+)\.(\w+)', text):
        if t in used:
            used[t].add(name)
_library = {}
def library_names(t):
    """Names of type t that the libraries' resources (the unpacked AARs) define."""
    if t not in _library:
        names = set()
        for res in glob.glob(os.path.join(ROOT, 'target/aar/*/res')):
            for f in glob.glob(os.path.join(res, t + '*/*')):
                names.add(os.path.splitext(os.path.basename(f))[0].split('.')[0])
            for f in glob.glob(os.path.join(res, 'values*/*.xml')):
                names |= set(re.findall(r'<%s name="(\w+)"' % t, open(f, errors='replace').read()))
        _library[t] = names
    return _library[t]

# references from the app's own XML (layouts, menus, drawables): @string/x, @dimen/x, @color/x, @drawable/x
for xml in glob.glob(os.path.join(RES, '*/*.xml')):
    if os.path.basename(os.path.dirname(xml)).startswith('values'):
        continue
    for t, name in re.findall(r'"@(string|dimen|color|drawable)/(\w+)"', open(xml).read()):
        if name not in library_names(t):
            used[t].add(name)
used['mipmap'].add('ic_app')
pinned.setdefault('mipmap', set()).add(('MipmapResources', 'ic_app'))


public = ['<?xml version="1.0" encoding="utf-8"?>',
          '<!-- Pins the numbers that the hand-written constant classes (StringResources, ViewIds,',
          '     DrawableResources, MenuResources, MipmapResources) hold, for each constant the code reads. -->',
          '<resources>']
for t in sorted(pinned):
    for cls, name in sorted(pinned[t], key=lambda p: p[1]):
        if name not in numbers(cls):
            print('not in %s: %s' % (cls, name))
            continue
        public.append('    <public type="%s" name="%s" id="0x%08x" />' % (t, name, numbers(cls)[name]))
public.append('</resources>')
open(os.path.join(RES, 'values/public.xml'), 'w').write('\n'.join(public) + '\n')

FORMATS = {'x_products': '%s products', 'heading_order_id_X': 'Order #%s', 'X_collection': '%s Collection',
           'sync_cart_with_server_error_message': '%s could not be added to the cart on the server',
           'app_name': 'Lorvilia Shop'}
def words(name):
    s = name.replace('_', ' ').strip()
    return (s[:1].upper() + s[1:]).replace("'", "\\'")
def defined_elsewhere(kind, own):
    names = set()
    for f in glob.glob(os.path.join(RES, 'values*/*.xml')):
        if os.path.basename(f) != own:
            names |= set(re.findall(r'<%s name="(\w+)"' % kind, open(f).read()))
    return names

strings = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for name in sorted((used['string'] | {'app_name'}) - defined_elsewhere('string', 'strings.xml')):
    strings.append('    <string name="%s">%s</string>' % (name, FORMATS.get(name, words(name))))
strings.append('</resources>')
open(os.path.join(RES, 'values/strings.xml'), 'w').write('\n'.join(strings) + '\n')

ids = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
ids += ['    <item type="id" name="%s" />' % n for n in sorted(used['id'])]
ids.append('</resources>')
open(os.path.join(RES, 'values/ids.xml'), 'w').write('\n'.join(ids) + '\n')

def png(path, rgb, size=24):
    raw = b''.join(b'\0' + bytes(rgb) * size for _ in range(size))
    chunk = lambda tag, data: struct.pack('>I', len(data)) + tag + data + struct.pack('>I', zlib.crc32(tag + data) & 0xffffffff)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))

def colour(name):
    if 'disabled' in name or 'canceled' in name or 'closed' in name:
        return (150, 150, 150)
    h = hashlib.md5(name.encode()).digest()
    return tuple(40 + b % 120 for b in h[:3])  # dark enough for white text

for name in used['drawable']:
    if not glob.glob(os.path.join(RES, 'drawable*/%s.*' % name)):
        png(os.path.join(RES, 'drawable/%s.png' % name), colour(name))
for name in used['mipmap']:
    if not glob.glob(os.path.join(RES, 'mipmap*/%s.*' % name)):
        png(os.path.join(RES, 'mipmap-mdpi/%s.png' % name), (25, 118, 210), 48)

# ----- resource holder classes: aliases of R for the names the code reads through them -----
HOLDERS = {'LayoutRes': 'layout', 'DimenRes': 'dimen', 'ColorRes': 'color', 'StyleResources': 'style', 'AnimIds': 'anim'}
for cls, t in HOLDERS.items():
    for path in sources():
        used[t] |= set(re.findall(r'\b%s\.(\w+)' % cls, open(path).read()))
    used.setdefault(t, set())

DIMENS = {'badge_text_size': '10sp', 'spacing_generic': '8dp', 'material_drawer_item_profile_icon': '40dp',
          'contextual_icon_dimens': '24dp'}
COLOURS = {'background_color': '#FFF5F5F5', 'badge_background_color': '#FFD32F2F', 'borderColor': '#FFBDBDBD',
           'colorAccent': '#FFFF6F00', 'colorPrimary': '#FF1976D2', 'colorPrimaryDark': '#FF0D47A1',
           'grey_400': '#FFBDBDBD', 'link_text_color': '#FF1565C0', 'text_color_Secondary': '#FF757575',
           'text_color_primary': '#FF212121', 'text_color_special': '#FFC62828', 'blue_a200': '#FF448AFF',
           'snackbar_background': '#FF323232', 'white': '#FFFFFFFF'}
ANIMS = {'enter_from_left': ('-100%p', '0'), 'enter_from_right': ('100%p', '0'),
         'exit_to_left': ('0', '-100%p'), 'exit_to_right': ('0', '100%p')}

def values_file(name, kind, table, fallback):
    names = sorted(used[kind] - defined_elsewhere(kind, name))
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    lines += ['    <%s name="%s">%s</%s>' % (kind, n, table.get(n, fallback), kind) for n in names]
    lines.append('</resources>')
    open(os.path.join(RES, 'values', name), 'w').write('\n'.join(lines) + '\n')

values_file('dimens.xml', 'dimen', DIMENS, '16dp')
values_file('colors.xml', 'color', COLOURS, '#FF607D8B')
os.makedirs(os.path.join(RES, 'anim'), exist_ok=True)
for name in used['anim']:
    path = os.path.join(RES, 'anim', name + '.xml')
    if os.path.exists(path):
        continue
    if name in ANIMS:
        body = '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromXDelta="%s" android:toXDelta="%s" />' % ANIMS[name]
    else:
        body = '<translate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="300" android:fromYDelta="50%p" android:toYDelta="0" />'
    open(path, 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + body + '\n')

def existing(t):
    if t == 'layout':
        return {os.path.splitext(os.path.basename(f))[0] for f in glob.glob(os.path.join(RES, 'layout/*.xml'))}
    if t == 'anim':
        return {os.path.splitext(os.path.basename(f))[0] for f in glob.glob(os.path.join(RES, 'anim/*.xml'))}
    if t == 'style':
        return {n.replace('.', '_') for f in glob.glob(os.path.join(RES, 'values/*.xml'))
                for n in re.findall(r'<style name="([\w.]+)"', open(f).read())}
    return {n for f in glob.glob(os.path.join(RES, 'values/*.xml'))
            for n in re.findall(r'<%s name="(\w+)"' % t, open(f).read())}

for cls, t in HOLDERS.items():
    names = sorted(n for n in used[t] if n in existing(t))
    body = ['package com.lorvilia.mobikul;', '',
            '/**', ' * %s resource ids the code reads under this name: aliases of R.%s.' % (t.capitalize(), t),
            ' * Written by tools/gen_values.py from the names the code uses and the resources that exist.', ' */',
            'public final class %s {' % cls]
    body += ['    public static final int %s = R.%s.%s;' % (n, t, n) for n in names]
    body.append('}')
    open(os.path.join(JAVA, 'com/lorvilia/mobikul', cls + '.java'), 'w').write('\n'.join(body) + '\n')
