#!/usr/bin/env python3
"""Writes src/main/res/layout/<name>.xml for every layout name the code inflates (first versions: just the
views the code finds, flat under a vertical LinearLayout unless the code casts the root), plus values/ids.xml
for the ids no layout holds. Layouts listed in KEEP (refined by hand) are left alone.

Usage: genlayouts.py [--dry] [--only name,...] [--force]
"""
import os, re, sys, json, collections
sys.path.insert(0, os.path.dirname(__file__))
import model, assign, views

RES = os.path.join(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))),'src/main/res')
HANDMADE = os.path.join(os.path.dirname(__file__), 'handmade.txt')  # layout names refined by hand: not rewritten
A = 'xmlns:android="http://schemas.android.com/apk/res/android"'
MARK = '<!-- generated first version: the views the code finds -->'

# extra layouts for classes the first commit lacks, named from their _ViewBinding owner
EXTRA = {
    'activity_login': 'LoginActivity',
    'activity_takeout_order_list': 'TakeoutOrderListActivity',
    'fragment_ai_setting': 'AISettingFragment',
}
# (layout, id) -> parent class the code casts the view's layout params to
PARENTS = {
    ('activity_reprint', 'll_close'): 'androidx.constraintlayout.widget.ConstraintLayout',
    ('reprint_activity', 'll_close'): 'androidx.constraintlayout.widget.ConstraintLayout',
    ('update_delete_view', 'ok_layout'): 'androidx.constraintlayout.widget.ConstraintLayout',
    ('update_handsel_view', 'ok_layout'): 'androidx.constraintlayout.widget.ConstraintLayout',
    ('dialog_process', 'tvProcess'): 'androidx.constraintlayout.widget.ConstraintLayout',
}
ITEMISH = re.compile(r'(^item_|_item$|_item_|adapter|adpter|adaper|^v2_item_|^self_item_|_tag\d*$|^ticket_row|_row_|^view_|_view$|^pop_|_popup$|_layout$)')


def handmade():
    if not os.path.exists(HANDMADE):
        return set()
    return set(l.strip() for l in open(HANDMADE) if l.strip() and not l.startswith('#'))


def main():
    dry = '--dry' in sys.argv
    only = None
    if '--only' in sys.argv:
        only = set(sys.argv[sys.argv.index('--only') + 1].split(','))
    files, out, orphans, tags, allids, dbmap = assign.build()
    tree = views.Tree(files)
    # extra layouts for missing owners
    owners = {v: k for k, v in EXTRA.items()}
    for o in files:
        if o.vb_owner in owners:
            L = owners[o.vb_owner]
            fields = {k: v for k, v in model.field_types(o).items()}
            for pos, name, hint, recv, kind in model.id_uses(o, fields):
                out[L]['ids'][name][model.resolve_type(o, hint) if hint else None] += 1
                out[L]['src'].add(o.rel)
    # screens of TitleBaseActivity: the title bar and the content frame come from activity_title_base
    byrel = {o.rel: o for o in files}
    base_ids = set(out.get('activity_title_base', {}).get('ids', {})) if 'activity_title_base' in out else set()
    for L, v in out.items():
        if L == 'activity_title_base' or not base_ids:
            continue
        for rel in v['src']:
            o = byrel.get(rel)
            if not o:
                continue
            fq = (o.pkg + '.' if o.pkg else '') + (o.vb_owner or o.name)
            if 'cardui.TitleBaseActivity' in tree.chain(fq):
                for i in base_ids:
                    v['ids'].pop(i, None)
                break
    keep = handmade()
    conflicts = []
    placed = set()
    os.makedirs(os.path.join(RES, 'layout'), exist_ok=True)
    written = 0
    for L in sorted(out):
        v = out[L]
        for i in v['ids']:
            placed.add(i)
        if only and L not in only:
            continue
        path = os.path.join(RES, 'layout', L + '.xml')
        if L in keep and os.path.exists(path):
            continue
        if os.path.exists(path) and MARK not in open(path).read() and '--force' not in sys.argv:
            continue  # written by someone else / by hand
        # root
        root = None
        rc = collections.Counter()
        for h, n in v['root'].items():
            h = tree.norm(h)
            if h and tree.usable(h):
                rc[h] += n
        if rc:
            root = views.concrete(tree, rc.most_common(1)[0][0])
        root = root or 'android.widget.LinearLayout'
        itemish = bool(ITEMISH.search(L))
        rh = 'wrap_content' if itemish else 'match_parent'
        attrs = [A]
        if v.get('db'):
            attrs.append('android:tag="layout/%s_0"' % L)
        # children
        kids = collections.defaultdict(list)  # parent class (None = direct) -> [(class, id)]
        for i in sorted(v['ids']):
            cls = views.pick(tree, v['ids'][i], i, conflicts, L)
            cls = views.concrete(tree, cls)
            par = PARENTS.get((L, i)) or views.NEEDS_PARENT.get(cls)
            kids[par].append((cls, i))
        for k, t in sorted(v.get('tagged', {}).items()):
            cls = views.concrete(tree, tree.norm(t) if tree.usable(tree.norm(t)) else 'android.view.View')
            kids[None].append((cls, '#binding_%d' % k))
        lines = ['<?xml version="1.0" encoding="utf-8"?>', MARK]
        inner_wrap = root not in ('android.widget.LinearLayout', 'android.widget.RadioGroup') and any(kids.values())
        rtag = views.tag(root)
        ra = ' '.join(attrs)
        orient = ' android:orientation="vertical"' if root in ('android.widget.LinearLayout', 'android.widget.RadioGroup') else ''
        lines.append('<%s %s\n    android:layout_width="match_parent" android:layout_height="%s"%s>' % (rtag, ra, rh, orient))
        ind = '    '
        if inner_wrap:
            lines.append(ind + '<LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">')
            ind += '    '

        def view(cls, i, ind):
            if i.startswith('#'):
                return '%s<%s android:tag="%s" android:layout_width="match_parent" android:layout_height="wrap_content" />' % (ind, views.tag(cls), i[1:])
            return '%s<%s android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="wrap_content" />' % (ind, views.tag(cls), i)
        for cls, i in kids.get(None, []):
            lines.append(view(cls, i, ind))
        for par, lst in kids.items():
            if par is None:
                continue
            lines.append('%s<%s android:layout_width="match_parent" android:layout_height="wrap_content">' % (ind, views.tag(par)))
            for cls, i in lst:
                lines.append(view(cls, i, ind + '    '))
            lines.append('%s</%s>' % (ind, views.tag(par)))
        if inner_wrap:
            lines.append('    </LinearLayout>')
        lines.append('</%s>' % rtag)
        text = '\n'.join(lines) + '\n'
        if not any(kids.values()):
            text = '\n'.join(lines[:2] + ['<%s %s\n    android:layout_width="match_parent" android:layout_height="%s"%s />' % (rtag, ra, rh, orient)]) + '\n'
        if not dry:
            if not os.path.exists(path) or open(path).read() != text:
                open(path, 'w').write(text)
                written += 1
    # ids no layout holds -> values/ids.xml
    rest = sorted(allids - placed)
    ids_xml = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
    ids_xml += ['    <item name="%s" type="id" />' % i for i in rest]
    ids_xml.append('</resources>')
    if not dry:
        open(os.path.join(RES, 'values', 'ids.xml'), 'w').write('\n'.join(ids_xml) + '\n')
    print('layouts', len(out), 'written', written, 'ids in ids.xml', len(rest))
    with open(os.path.join(os.path.dirname(__file__), 'conflicts.txt'), 'w') as f:
        for c in conflicts:
            f.write('%s %s -> %s (also %s)\n' % (c[0], c[1], c[2], ', '.join(c[3])))
    print('type conflicts', len(conflicts), '(conflicts.txt)')


if __name__ == '__main__':
    main()
