#!/usr/bin/env python3
"""Keeps the resource numbers that the first commit's R$*.java files (and the numbers copied from
them into the code) give: writes values/public.xml for each of those resources that the app's res
defines, and values/ids.xml declaring every R$id name, into the copy of res that aapt reads.
Usage: public_xml.py <R$ folder> <res copy>"""
import os, re, sys

rdir, res = sys.argv[1], sys.argv[2]
FILE_TYPES = {'layout', 'drawable', 'mipmap', 'anim', 'color', 'xml', 'raw', 'font', 'menu', 'animator'}
defined = {}
for d in sorted(os.listdir(res)):
    base = d.split('-')[0]
    path = os.path.join(res, d)
    for f in sorted(os.listdir(path)):
        if base == 'values':
            text = open(os.path.join(path, f), encoding='utf-8').read()
            for tag, attrs in re.findall(r'<(string|color|dimen|integer|bool|string-array|integer-array|array|style|attr|item|plurals|fraction)\b([^>]*)>', text):
                name = re.search(r'\bname="([^"]+)"', attrs)
                if not name or name.group(1).startswith('android:'):
                    continue
                kind = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                if tag == 'item':
                    t = re.search(r'\btype="([^"]+)"', attrs)
                    if not t:
                        continue
                    kind = t.group(1)
                defined.setdefault(kind, set()).add(name.group(1))
        elif base in FILE_TYPES:
            defined.setdefault(base, set()).add(f.split('.')[0])

entries, ids = [], []
for f in sorted(os.listdir(rdir)):
    m = re.fullmatch(r'R\$(\w+)\.java', f)
    if not m:
        continue
    kind = m.group(1)
    for name, value in re.findall(r'int (\w+)\s*=\s*(\d+)\s*;', open(os.path.join(rdir, f), encoding='utf-8').read()):
        if kind == 'id':
            if name not in defined.get('id', set()):
                ids.append(name)
        elif name not in defined.get(kind, set()):
            continue
        elif kind != 'attr' and (int(value) >> 16) & 0xff == 1:
            continue  # aapt v1 aborts ("First type is not attr!") unless type 0x01 is attr (R$anim has 0x7f01)
        entries.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, int(value)))

os.makedirs(os.path.join(res, 'values'), exist_ok=True)
with open(os.path.join(res, 'values', 'public.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(entries))
with open(os.path.join(res, 'values', 'r_ids.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n'
              % '\n'.join('    <item type="id" name="%s"/>' % n for n in ids))
