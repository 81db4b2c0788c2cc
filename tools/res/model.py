#!/usr/bin/env python3
"""Reads the tree and works out, for each R.layout name, the views (id, class) that the code finds in it.

Used by genlayouts.py. Heuristics (see the brief): *_ViewBinding and @BindView -> the owner's own layout;
databinding impl classes -> the layout DataBinderMapperImpl gives them; view.findViewById where `view` was
inflated from R.layout.x -> x; otherwise the nearest inflating R.layout mention before it in the same member;
otherwise the class's own layout (getLayoutId / setContentView / super(..., R.layout.x)).
"""
import os, re, collections, json

ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
SRC = [os.path.join(ROOT, 'src/main/java'), os.path.join(ROOT, 'stubs/java')]


def strip_comments(s):
    out = []
    i, n = 0, len(s)
    while i < n:
        c = s[i]
        if c == '/' and i + 1 < n and s[i + 1] == '/':
            j = s.find('\n', i)
            j = n if j < 0 else j
            out.append(' ' * (j - i)); i = j
        elif c == '/' and i + 1 < n and s[i + 1] == '*':
            j = s.find('*/', i + 2)
            j = n if j < 0 else j + 2
            out.append(''.join(ch if ch == '\n' else ' ' for ch in s[i:j])); i = j
        elif c == '"':
            j = i + 1
            while j < n and s[j] != '"' and s[j] != '\n':
                j += 2 if s[j] == '\\' else 1
            out.append(s[i:j + 1]); i = j + 1
        elif c == "'" and i + 2 < n:
            j = i + 1
            while j < n and s[j] != "'" and s[j] != '\n':
                j += 2 if s[j] == '\\' else 1
            out.append(s[i:j + 1]); i = j + 1
        else:
            out.append(c); i += 1
    return ''.join(out)


class F:
    pass


def load():
    files = []
    for base in SRC:
        for dp, dn, fn in os.walk(base):
            for f in fn:
                if not (f.endswith('.java') or f.endswith('.kt')):
                    continue
                p = os.path.join(dp, f)
                raw = open(p, encoding='utf-8', errors='replace').read()
                o = F()
                o.path = p; o.rel = os.path.relpath(p, ROOT); o.kt = f.endswith('.kt')
                o.text = strip_comments(raw)
                name = f[:-5] if f.endswith('.java') else f[:-3]
                name = re.sub(r'\.\d+$', '', name)
                o.name = name
                o.dir = dp
                m = re.match(r'(.+?)_ViewBinding(\$.*)?$', name)
                o.vb_owner = m.group(1) if m else None
                o.group = (dp, o.vb_owner or name.split('$')[0])
                m = re.search(r'^\s*package\s+([\w.]+)', o.text, re.M)
                o.pkg = m.group(1) if m else ''
                o.imports = {}
                for m in re.finditer(r'^\s*import\s+([\w.]+)\.(\w+)\s*;?\s*$', o.text, re.M):
                    o.imports[m.group(2)] = m.group(1) + '.' + m.group(2)
                files.append(o)
    return files


# ---------- member blocks: position -> start of the enclosing depth-2 block ----------
def member_blocks(text):
    """Returns a list of (start, end) of blocks at brace depth 2 (method bodies of a top-level class)."""
    blocks = []
    depth = 0; start = None
    for i, c in enumerate(text):
        if c == '{':
            depth += 1
            if depth == 2:
                start = i
        elif c == '}':
            if depth == 2 and start is not None:
                blocks.append((start, i))
            depth -= 1
    return blocks


def block_of(blocks, pos):
    for s, e in blocks:
        if s <= pos <= e:
            return (s, e)
    return None


def stmt_bounds(text, pos):
    a = max(text.rfind(';', 0, pos), text.rfind('{', 0, pos), text.rfind('}', 0, pos))
    b = len(text)
    for ch in ';{}':
        k = text.find(ch, pos)
        if k >= 0:
            b = min(b, k)
    if b == len(text):
        b = min(len(text), pos + 300)
    return a + 1, b


ID_RE = re.compile(r'(?<![\w.])(?:[\w.]+\.)?(?:R|R2)\.(?:id|ViewIds|ids)\.(\w+)')
LAYOUT_RE = re.compile(r'(?<![\w])(?:[\w.]+\.)?R\.layout\.(\w+)')

TEXT_HELPERS = {'setText', 'getTextView', 'findTextView', 'setTextColor', 'setTextRes', 'setTextResource',
                'setTextSize', 'setHint'}
IMAGE_HELPERS = {'getImageView', 'findImageView', 'setImageResource', 'setImageBitmap', 'setImageDrawable'}


def layout_mentions(o):
    res = []
    t = o.text
    for m in LAYOUT_RE.finditer(t):
        pos = m.start(); name = m.group(1)
        before = t[max(0, pos - 200):pos]
        kind = 'inflate'
        if re.search(r'\w\.\w*[Ll]ayout\w*\s*=\s*(?:\([^)]*\)\s*)?[^;=]*$', before) and not re.search(r'this\.\w+\s*=\s*[^;=]*$', before):
            kind = 'data'
        if re.search(r'\breturn\s+(?:[^;]*[?:]\s*)?$', before):
            # return inside a get*Layout* method -> primary
            sig = t.rfind('(', 0, pos)
            hdr = re.findall(r'(?:fun\s+|\s)(\w*[Ll]ayout\w*)\s*\(\s*\)', t[max(0, pos - 600):pos])
            if hdr:
                kind = 'primary'
        if re.search(r'setContentView\s*\(\s*$', before) or re.search(r'\bsuper\s*\([^;]*$', before) \
                or re.search(r'override\s+val\s+\w*[Ll]ayout\w*[^=]*=\s*$', before) \
                or re.search(r'override\s+fun\s+\w*[Ll]ayout\w*\s*\(\s*\)\s*(?::\s*Int\s*)?=\s*$', before) \
                or re.search(r'[Ll]ayout\w*\s*\(\s*\)\s*(?::\s*Int\s*)?\{\s*return\s+$', before):
            kind = 'primary'
        if re.search(r'inflate\s*\(\s*$', before) and re.search(r'^\s*R\.layout\.\w+\s*,\s*(container|viewGroup|parent)\s*,\s*false', t[pos:pos + 80]) \
                and 'onCreateView' in t[max(0, pos - 400):pos]:
            kind = 'primary'
        if kind == 'inflate' and re.search(r'\breturn\s+(?:[^;]*[?:]\s*)?$', before):
            kind = 'returned'
        res.append((pos, name, kind))
    return res


def resolve_type(o, simple):
    if not simple:
        return None
    simple = simple.strip()
    simple = re.sub(r'<.*>$', '', simple).rstrip('?')
    if '.' in simple and simple[0].islower():
        return simple
    if '.' in simple:  # Outer.Inner
        head = simple.split('.')[0]
        if head in o.imports:
            return o.imports[head] + simple[len(head):]
        return simple
    if simple in o.imports:
        return o.imports[simple]
    return simple  # resolved later against the tree / android names


HINT_PATTERNS = None


def id_uses(o, fieldtypes):
    """Yields (pos, id, hint_type or None, receiver or None, kind)."""
    t = o.text
    res = []
    # databinding: put(R.id.x, N) + (Type) arr[N]
    db_idx = {}
    for m in re.finditer(r'\.put\s*\(\s*R\.id\.(\w+)\s*,\s*(\d+)\s*\)', t):
        db_idx[m.group(1)] = m.group(2)
    db_cast = {}
    for m in re.finditer(r'\(\s*([\w.]+)\s*\)\s*\(?\s*\w+\s*\[\s*(\d+)\s*\]', t):
        db_cast.setdefault(m.group(2), m.group(1))
    for m in ID_RE.finditer(t):
        pos = m.start(); name = m.group(1)
        if m.group(0).startswith('android.') or m.group(0).startswith('androidx.') or m.group(0).startswith('com.google.'):
            continue
        a, b = stmt_bounds(t, pos)
        stmt = t[a:b]
        rel = pos - a
        hint = None; recv = None; kind = 'view'
        pre = t[max(0, pos - 160):pos]
        post = t[m.end():m.end() + 200]
        # tag keys
        if re.search(r'\b(setTag|getTag)\s*\(\s*$', pre):
            kind = 'tag'
        if name in db_idx:
            hint = db_cast.get(db_idx[name])
            kind = 'db'
        ids_in_stmt = set(ID_RE.findall(stmt))
        if hint is None and len(ids_in_stmt) == 1:
            mm = re.search(r'([\w.]+)\.class\b', stmt[rel:])
            if mm:
                hint = mm.group(1)
            mm2 = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*\(?\s*[\w.]*?\w+\s*\(\s*(?:\w+\s*,\s*)?$', pre)
            if hint is None and mm2:
                hint = mm2.group(1)
            if hint is None:
                mm = re.search(r'findViewById\s*<\s*([\w.]+)\s*>\s*\(\s*$', pre)
                if mm:
                    hint = mm.group(1)
            if hint is None:
                mm = re.search(r'\bas\??\s+([A-Z][\w.]*)', stmt[rel:])
                if mm and 'LayoutParams' not in mm.group(1):
                    hint = mm.group(1)
            if hint is None:
                mm = re.match(r'\s*(?:(?:final|public|private|protected|static|val|var)\s+)*([A-Z][\w.]*)(?:<[^>]*>)?\s+(\w+)\s*=', stmt)
                if mm and mm.group(1) not in ('R',):
                    hint = mm.group(1)
                mm = re.match(r'\s*(?:val|var)\s+(\w+)\s*:\s*([A-Z][\w.]*)\??\s*=', stmt)
                if mm:
                    hint = mm.group(2)
            if hint is None:
                mm = re.match(r'\s*(?:this\.|target\.|\w+\.)?(\w+)\s*=\s*[^=]', stmt)
                if mm and mm.group(1) in fieldtypes:
                    hint = fieldtypes[mm.group(1)]
            if hint is None:
                mm = re.search(r"field '(\w+)'", stmt)
                if mm and mm.group(1) in fieldtypes:
                    hint = fieldtypes[mm.group(1)]
        # view binding: `id = R.id.x;` then `Type x = rootView.findViewById(id);`
        if hint is None and re.search(r'\bid\s*=\s*$', pre):
            mm = re.match(r'\s*;\s*([A-Z][\w.]*)(?:<[^>]*>)?\s+\w+\s*=\s*[^;]*\(\s*(?:\w+\s*,\s*)?id\s*\)', post)
            if mm:
                hint = mm.group(1)
        # @BindView
        if re.search(r'@BindView\s*\(\s*$', pre):
            mm = re.match(r'\s*\)\s*(?:@\w+\s*)*(?:(?:public|private|protected|final|static|lateinit|var|val|internal)\s+)*([A-Z][\w.]*)(?:<[^>]*>)?\s+\w+', post)
            if mm:
                hint = mm.group(1)
            else:
                mm = re.match(r'\s*\)\s*(?:(?:public|private|protected|lateinit|internal)\s+)*(?:var|val)\s+\w+\s*:\s*([A-Z][\w.]*)', post)
                if mm:
                    hint = mm.group(1)
        # helper methods
        mm = re.search(r'\.(\w+)\s*\(\s*(?:\([\w.]+\)\s*)?$', pre)
        if mm:
            meth = mm.group(1)
            if hint is None and meth in TEXT_HELPERS:
                hint = 'TextView'
            elif hint is None and meth in IMAGE_HELPERS:
                hint = 'ImageView'
            elif hint is None and meth == 'check':
                hint = 'RadioButton'
            elif meth in ('add', 'replace') and re.search(r'(beginTransaction|transaction|ft|fragmentTransaction|Transaction)\w*\s*\(?\)?\s*\.\s*(add|replace)\s*\(\s*$', pre, re.I):
                hint = hint or 'FrameLayout'
            rm = re.search(r'([A-Za-z_][\w]*)\s*(?:\(\s*\))?\s*\.\s*\w+\s*(?:<[^>]*>)?\s*\(\s*(?:\([\w.]+\)\s*)?$', pre)
            if rm:
                recv = rm.group(1)
        mm = re.search(r'(\w+)\s*(?:\?|!!)?\.\s*findViewById\s*(?:<[^>]*>)?\s*\(\s*$', pre)
        if mm:
            recv = mm.group(1)
        res.append((pos, name, hint, recv, kind))
    return res


FIELD_RE = re.compile(r'(?:^|[;{}\n])\s*(?:@\w+(?:\([^)]*\))?\s*)*(?:(?:public|private|protected|final|static|transient|volatile)\s+)*([A-Z][\w.]*)(?:<[^;=(){}]*>)?\s+(\w+)\s*[;=]')
KT_FIELD_RE = re.compile(r'(?:var|val)\s+(\w+)\s*:\s*([A-Z][\w.]*)')


def field_types(o):
    d = {}
    for m in FIELD_RE.finditer(o.text):
        if m.group(1) in ('return', 'R'):
            continue
        d.setdefault(m.group(2), m.group(1))
    for m in KT_FIELD_RE.finditer(o.text):
        d.setdefault(m.group(1), m.group(2))
    return d


def var_layouts(o):
    """var name -> list of (pos, layout) from `var = ... R.layout.x ...` assignments."""
    d = collections.defaultdict(list)
    for m in re.finditer(r'\b(\w+)\s*(?::\s*[\w.?]+\s*)?=\s*([^;=]*?)R\.layout\.(\w+)', o.text):
        rhs = m.group(2)
        if ';' in rhs or '\n\n' in rhs:
            continue
        d[m.group(1)].append((m.start(), m.group(3)))
    return d
