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

used = {t: set() for t in ['string', 'id', 'drawable', 'menu', 'mipmap', 'color', 'dimen', 'array', 'style', 'layout']}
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
strings = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for name in sorted(used['string'] | {'app_name'}):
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
