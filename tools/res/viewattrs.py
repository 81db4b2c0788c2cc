#!/usr/bin/env python3
"""Styleables for the app's custom views that read their attributes by index through int[] constants
(NumberUtils.X, StyleableAttrs.X, ...): one declare-styleable per view, attrs in index order, named
<view>_<field the value goes to>. The constant's writer points it at R.styleable.<View>."""
import re, os, sys, collections
sys.path.insert(0, os.path.dirname(__file__))
import model

FORMATS = {'getInt': 'integer', 'getInteger': 'integer', 'getBoolean': 'boolean', 'getColor': 'color',
           'getColorStateList': 'color', 'getDimension': 'dimension', 'getDimensionPixelSize': 'dimension',
           'getDimensionPixelOffset': 'dimension', 'getLayoutDimension': 'dimension', 'getResourceId': 'reference',
           'getDrawable': 'reference', 'getString': 'string', 'getText': 'string', 'getNonResourceString': 'string',
           'getFloat': 'float', 'getFraction': 'fraction'}
SKIP = {'EventBusHelper.CHECK_BOX_ATTRS', 'EventBusHelper.TAB_ITEM', 'EventBusHelper.KEY_POSITION',
        'Styleable.LinearLayoutAttrs'}
# two views of one name (view/ and v2/view/) share one styleable
SHARE = {'NestedKeyboardView', 'HoverKeyboardView', 'PresetKeyboardView'}


def collect(files):
    res = collections.OrderedDict()   # styleable -> {index: (name, format)}
    consts = {}
    for o in sorted(files, key=lambda o: o.rel):
        s = o.text
        for m in re.finditer(r'obtainStyledAttributes\s*\(([^;]*?)\)', s):
            mm = re.search(r'((?:NumberUtils|StyleableAttrs|StyleableArrays|Styleable)\.\w+)', m.group(1))
            if not mm or mm.group(1) in SKIP:
                continue
            seg = s[m.end():m.end() + 3000]
            k = seg.find('recycle()')
            seg = seg[:k if k > 0 else 1500]
            sty = o.name
            d = res.setdefault(sty, {})
            consts.setdefault(sty, set()).add(mm.group(1))
            for r in re.finditer(r'(?:(?:this\.)?(\w+)\s*=\s*(?:\([^)]*\)\s*)?)?\w+\.(get\w+)\(\s*(\d+)', seg):
                var, meth, idx = r.group(1), r.group(2), int(r.group(3))
                fmt = FORMATS.get(meth)
                if not fmt:
                    continue
                name = var if var and var not in ('int', 'float', 'boolean') else None
                old = d.get(idx)
                if old and old[0] and not name:
                    name = old[0]
                d[idx] = (name, fmt)
    # keep what earlier runs found (a view may later read R.styleable.X directly)
    import json
    saved = os.path.join(os.path.dirname(__file__), 'viewattrs.json')
    old = json.load(open(saved)) if os.path.exists(saved) else {}
    out = collections.OrderedDict()
    for sty, attrs in old.get('styleables', {}).items():
        if sty not in res:
            out[sty] = [tuple(a) for a in attrs]
            consts.setdefault(sty, set()).update(old.get('consts', {}).get(sty, []))
    for sty, d in res.items():
        n = (max(d) + 1) if d else 0
        pre = sty[0].lower() + sty[1:]
        attrs = []
        used = set()
        for i in range(n):
            name, fmt = d.get(i, (None, 'string'))
            nm = '%s_%s' % (pre, name or 'attr%d' % i)
            if nm in used:
                nm = '%s_attr%d' % (pre, i)
            used.add(nm)
            attrs.append((nm, fmt))
        out[sty] = attrs
    json.dump({'styleables': out, 'consts': {k: sorted(v) for k, v in consts.items()}}, open(saved, 'w'), indent=1)
    return out, consts


if __name__ == '__main__':
    out, consts = collect(model.load())
    for k, v in out.items():
        print(k, sorted(consts[k]), v)
