#!/usr/bin/env python3
"""Points the android.support names in an AAR's classes at their AndroidX classes, as Android's
jetifier does for libraries published against the support library (SmartRefreshLayout).

Usage: jetify.py <classes.jar> <out dir>: every .class in the jar that names android/support/ is
written again under <out dir> with its constant-pool names rewritten; other classes are left as
unzipped.
"""
import struct
import sys
import zipfile

# longest prefixes first
MAP = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4,
         18: 4, 19: 2, 20: 2}


def rename(text):
    for old, new in MAP:
        text = text.replace(old, new)
    return text


def jetify(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    pos, index = 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            raw = data[pos + 3:pos + 3 + length]
            if b'android/support/' in raw:
                raw = rename(raw.decode('ascii')).encode('ascii')
            out += bytes([1]) + struct.pack('>H', len(raw)) + raw
            pos += 3 + length
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                index += 1
        index += 1
    out += data[pos:]
    return bytes(out)


def main(jar, out_dir):
    with zipfile.ZipFile(jar) as z:
        if any(n.startswith('android/support/') for n in z.namelist()):
            return  # a library that holds support classes itself (androidx core) is left as is
        for name in z.namelist():
            if not name.endswith('.class'):
                continue
            data = z.read(name)
            if b'android/support/' not in data:
                continue
            fixed = jetify(data)
            if fixed == data:
                continue
            if b'android/support/' in fixed:
                print('jetify: support names left in ' + name, file=sys.stderr)
            with open(out_dir + '/' + name, 'wb') as f:
                f.write(fixed)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
