#!/usr/bin/env python3
"""Writes res/values/public.xml: every resource named in the committed ids file (argument 1) that
the resources really hold (the first aapt pass's R.java, argument 2) is pinned to its committed id.
aapt 1 needs attr to be type 0x01, so attr ids keep their entry number under that type."""
import glob
import re
import sys

FIELD = re.compile(r"public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+);")


def ids(path):
    found, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"public static (?:final )?class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = FIELD.search(line)
        if m and kind and kind != "styleable":
            found[(kind, m.group(1))] = int(m.group(2), 16)
    return found


committed, present = ids(sys.argv[1]), ids(sys.argv[2])
# R field names write a dot of a resource name as "_" (AppTheme.NoActionBar): take the real names.
real = {}
for path in glob.glob(sys.argv[3] + "/values*/*.xml"):
    for name in re.findall(r'<style\s+name="([^"]+)"', open(path, encoding="utf-8").read()):
        real[("style", name.replace(".", "_"))] = name
print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
for (kind, name), value in sorted(committed.items(), key=lambda item: item[1]):
    if (kind, name) in present:
        if kind == "attr":
            value = 0x7F010000 | (value & 0xFFFF)
        name = real.get((kind, name), name)
        if kind == "id":
            # aapt reads values before layouts: an id given only as @+id must be declared here.
            print(f'    <item type="id" name="{name}" />')
        print(f'    <public type="{kind}" name="{name}" id="0x{value:08x}" />')
print("</resources>")
