#!/usr/bin/env python3
"""Assigns every view-id use in the tree to the layouts it is found in. Output: a dict
layout -> {'ids': {id: Counter(hints)}, 'root': Counter(hints), 'db': bool}."""
import re, collections, os, sys
sys.path.insert(0, os.path.dirname(__file__))
import model


def build():
    files = model.load()
    groups = collections.defaultdict(list)
    for o in files:
        groups[o.group].append(o)
    # group field types (own files + for _ViewBinding, the owner's)
    gfields = {}
    for g, fl in groups.items():
        d = {}
        for o in fl:
            if not o.vb_owner:
                for k, v in model.field_types(o).items():
                    d.setdefault(k, (v, o))
        gfields[g] = d
    # layout mentions
    for o in files:
        o.lm = model.layout_mentions(o)
    gprimary = {}; ginflate = {}
    for g, fl in groups.items():
        prim = []; infl = []
        for o in fl:
            if o.vb_owner:
                continue
            for pos, name, kind in o.lm:
                if kind == 'primary' and name not in prim:
                    prim.append(name)
                if kind in ('inflate', 'primary', 'returned') and name not in infl:
                    infl.append(name)
            for pos, name, kind in o.lm:
                if kind == 'returned' and prim and name not in prim:
                    prim.append(name)
        gprimary[g] = prim; ginflate[g] = infl
    # databinding impl classes -> layout
    dbmap = {}
    for o in files:
        if o.name == 'DataBinderMapperImpl':
            for m in re.finditer(r'"layout/(\w+)_0"\.equals\(tag\)\)\s*\{\s*return new (\w+)\(', o.text):
                dbmap.setdefault(m.group(2), []).append(m.group(1))
    dblayouts = set(l for v in dbmap.values() for l in v)

    out = collections.defaultdict(lambda: {'ids': collections.defaultdict(collections.Counter),
                                           'root': collections.Counter(), 'src': set(), 'parents': {}})
    orphans = collections.defaultdict(set)
    tags = set(); allids = set()

    def resolve_hint(o, h, fields):
        if not h:
            return None
        full = model.resolve_type(o, h)
        return (full, o)

    for o in files:
        if o.name == 'DataBinderMapperImpl':
            continue
        g = o.group
        fields = {k: v[0] for k, v in gfields.get(g, {}).items()}
        owner_file_for_fields = {k: v[1] for k, v in gfields.get(g, {}).items()}
        uses = model.id_uses(o, fields)
        if not uses:
            continue
        blocks = model.member_blocks(o.text)
        vl = model.var_layouts(o)
        infl_mentions = [(p, n) for p, n, k in o.lm if k in ('inflate', 'primary', 'returned')]
        for pos, name, hint, recv, kind in uses:
            allids.add(name)
            if kind == 'tag':
                tags.add(name); continue
            targets = None
            if o.name in dbmap:
                targets = dbmap[o.name]
            elif o.vb_owner:
                targets = gprimary.get(g) or ginflate.get(g)
            if targets is None and recv and recv in vl:
                cands = [(p, n) for p, n in vl[recv] if p < pos]
                if cands:
                    p0 = max(c[0] for c in cands)
                    targets = [n for p, n in cands if p == p0]
            if targets is None and recv and recv not in ('this', 'itemView', 'helper', 'holder', 'baseViewHolder', 'viewHolder', 'source', 'target'):
                pass
            if targets is None:
                b = model.block_of(blocks, pos)
                if b:
                    prev = [(p, n) for p, n in infl_mentions if b[0] <= p < pos]
                    if prev:
                        p0 = max(p for p, n in prev)
                        # ternary partners: mentions within the same statement
                        a, e = model.stmt_bounds(o.text, p0)
                        targets = sorted(set(n for p, n in infl_mentions if a <= p <= e))
            if targets is None:
                targets = gprimary.get(g) or ginflate.get(g)
            if not targets:
                orphans[o.rel].add(name)
                continue
            h = model.resolve_type(o, hint) if hint else None
            if h and '.' not in h and hint in fields and fields.get(hint) is None:
                pass
            for L in targets:
                out[L]['ids'][name][h] += 1
                out[L]['src'].add(o.rel)
    # databinding slots without an id: views tagged binding_N
    for o in files:
        if o.name in dbmap:
            idx = set(re.findall(r'\.put\s*\(\s*R\.id\.\w+\s*,\s*(\d+)\s*\)', o.text))
            for m in re.finditer(r'\(\s*([\w.]+)\s*\)\s*\(?\s*\w+\s*\[\s*(\d+)\s*\]', o.text):
                if m.group(2) != '0' and m.group(2) not in idx:
                    for L in dbmap[o.name]:
                        out[L].setdefault('tagged', {})[int(m.group(2))] = model.resolve_type(o, m.group(1))
    # databinding roots: (Type) arr[0]
    for o in files:
        if o.name in dbmap:
            m = re.search(r'\(\s*([\w.]+)\s*\)\s*\(?\s*\w+\s*\[\s*0\s*\]', o.text)
            for L in dbmap[o.name]:
                out[L]['db'] = True
                if m:
                    out[L]['root'][model.resolve_type(o, m.group(1))] += 1
    # viewbinding roots: `private final X rootView;`
    for o in files:
        if o.name.endswith('Binding') and not o.vb_owner:
            m = re.search(r'final\s+([\w.]+)\s+rootView\s*;', o.text)
            if m:
                for p, n, k in o.lm:
                    out[n]['root'][model.resolve_type(o, m.group(1))] += 1
    # inflated roots cast: (X) ...inflate(R.layout.x ...) / (X) View.inflate(ctx, R.layout.x, ..)
    for o in files:
        for m in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*\(?\s*[\w.()]*?inflate\s*\([^;]*?R\.layout\.(\w+)', o.text):
            if 'LayoutParams' in m.group(1):
                continue
            out[m.group(2)]['root'][model.resolve_type(o, m.group(1))] += 1
    # every layout name mentioned
    for o in files:
        for p, n, k in o.lm:
            out[n]['src'].add(o.rel)
    return files, out, orphans, tags, allids, dbmap


if __name__ == '__main__':
    files, out, orphans, tags, allids, dbmap = build()
    print('layouts', len(out))
    print('layouts without ids', sum(1 for v in out.values() if not v['ids']))
    print('orphan files', len(orphans), 'orphan ids', len(set().union(*orphans.values())) if orphans else 0)
    for f, ids in sorted(orphans.items(), key=lambda x: -len(x[1]))[:60]:
        print('  ', f, len(ids), ' '.join(sorted(ids)[:8]))
