#!/usr/bin/env python3
"""Does what Gradle's Jetifier does for the few AARs here still built on the old support library
(SmartRefreshLayout 2.0.5): rewrites the support class names in each class file's constant pool to
their androidx names. Usage: jetify.py <dir of .class files>"""
import os, struct, sys

MAP = [  # first match wins
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/app/", "androidx/fragment/app/"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
]
MAP += [(a.replace("/", "."), b.replace("/", ".")) for a, b in MAP]


def remap(s):
    for old, new in MAP:
        s = s.replace(old, new)
    return s


def jetify(path):
    data = open(path, "rb").read()
    out, i = bytearray(data[:10]), 10
    count = struct.unpack(">H", data[8:10])[0]
    k = 1
    while k < count:
        tag = data[i]
        if tag == 1:  # CONSTANT_Utf8: length-prefixed (modified UTF-8; the names are ASCII)
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = remap(data[i + 3:i + 3 + n].decode("utf-8", "surrogatepass")).encode("utf-8", "surrogatepass")
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):  # long and double take two slots
                k += 1
        k += 1
    out += data[i:]
    open(path, "wb").write(out)


for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f.endswith(".class"):
            jetify(os.path.join(root, f))
