#!/usr/bin/env python3
"""View class knowledge: framework/library view classes, the tree's own view classes, and picking one class
for an id from the hints the code gives."""
import re, collections

ANDROID = {
    'android.view.View': None,
    'android.view.ViewGroup': 'android.view.View',
    'android.view.SurfaceView': 'android.view.View',
    'android.view.TextureView': 'android.view.View',
    'android.view.ViewStub': 'android.view.View',
    'android.widget.TextView': 'android.view.View',
    'android.widget.EditText': 'android.widget.TextView',
    'android.widget.AutoCompleteTextView': 'android.widget.EditText',
    'android.widget.Button': 'android.widget.TextView',
    'android.widget.CompoundButton': 'android.widget.Button',
    'android.widget.CheckBox': 'android.widget.CompoundButton',
    'android.widget.RadioButton': 'android.widget.CompoundButton',
    'android.widget.Switch': 'android.widget.CompoundButton',
    'android.widget.ToggleButton': 'android.widget.CompoundButton',
    'android.widget.CheckedTextView': 'android.widget.TextView',
    'android.widget.TextClock': 'android.widget.TextView',
    'android.widget.Chronometer': 'android.widget.TextView',
    'android.widget.ImageView': 'android.view.View',
    'android.widget.ImageButton': 'android.widget.ImageView',
    'android.widget.ProgressBar': 'android.view.View',
    'android.widget.AbsSeekBar': 'android.widget.ProgressBar',
    'android.widget.SeekBar': 'android.widget.AbsSeekBar',
    'android.widget.RatingBar': 'android.widget.AbsSeekBar',
    'android.widget.LinearLayout': 'android.view.ViewGroup',
    'android.widget.RadioGroup': 'android.widget.LinearLayout',
    'android.widget.TableLayout': 'android.widget.LinearLayout',
    'android.widget.TableRow': 'android.widget.LinearLayout',
    'android.widget.RelativeLayout': 'android.view.ViewGroup',
    'android.widget.FrameLayout': 'android.view.ViewGroup',
    'android.widget.ScrollView': 'android.widget.FrameLayout',
    'android.widget.HorizontalScrollView': 'android.widget.FrameLayout',
    'android.widget.ViewAnimator': 'android.widget.FrameLayout',
    'android.widget.ViewFlipper': 'android.widget.ViewAnimator',
    'android.widget.AdapterView': 'android.view.ViewGroup',
    'android.widget.AbsListView': 'android.widget.AdapterView',
    'android.widget.ListView': 'android.widget.AbsListView',
    'android.widget.GridView': 'android.widget.AbsListView',
    'android.widget.AbsSpinner': 'android.widget.AdapterView',
    'android.widget.Spinner': 'android.widget.AbsSpinner',
    'android.widget.GridLayout': 'android.view.ViewGroup',
    'android.widget.Space': 'android.view.View',
    'android.widget.VideoView': 'android.view.SurfaceView',
    'android.widget.AbsoluteLayout': 'android.view.ViewGroup',
    'android.webkit.WebView': 'android.widget.AbsoluteLayout',
    'androidx.recyclerview.widget.RecyclerView': 'android.view.ViewGroup',
    'androidx.constraintlayout.widget.ConstraintLayout': 'android.view.ViewGroup',
    'androidx.constraintlayout.widget.Guideline': 'android.view.View',
    'androidx.constraintlayout.widget.ConstraintHelper': 'android.view.View',
    'androidx.constraintlayout.widget.Group': 'androidx.constraintlayout.widget.ConstraintHelper',
    'androidx.constraintlayout.widget.Barrier': 'androidx.constraintlayout.widget.ConstraintHelper',
    'androidx.core.widget.NestedScrollView': 'android.widget.FrameLayout',
    'androidx.cardview.widget.CardView': 'android.widget.FrameLayout',
    'com.google.android.material.card.MaterialCardView': 'androidx.cardview.widget.CardView',
    'androidx.viewpager.widget.ViewPager': 'android.view.ViewGroup',
    'androidx.viewpager2.widget.ViewPager2': 'android.view.ViewGroup',
    'androidx.appcompat.widget.AppCompatTextView': 'android.widget.TextView',
    'androidx.appcompat.widget.AppCompatEditText': 'android.widget.EditText',
    'androidx.appcompat.widget.AppCompatButton': 'android.widget.Button',
    'androidx.appcompat.widget.AppCompatImageView': 'android.widget.ImageView',
    'androidx.appcompat.widget.AppCompatImageButton': 'android.widget.ImageButton',
    'androidx.appcompat.widget.AppCompatCheckBox': 'android.widget.CheckBox',
    'androidx.appcompat.widget.AppCompatRadioButton': 'android.widget.RadioButton',
    'androidx.appcompat.widget.AppCompatSeekBar': 'android.widget.SeekBar',
    'androidx.appcompat.widget.SwitchCompat': 'android.widget.CompoundButton',
    'androidx.appcompat.widget.LinearLayoutCompat': 'android.view.ViewGroup',
    'androidx.appcompat.widget.Toolbar': 'android.view.ViewGroup',
    'androidx.coordinatorlayout.widget.CoordinatorLayout': 'android.view.ViewGroup',
    'androidx.drawerlayout.widget.DrawerLayout': 'android.view.ViewGroup',
    'com.google.android.material.button.MaterialButton': 'androidx.appcompat.widget.AppCompatButton',
    'com.google.android.material.tabs.TabLayout': 'android.widget.HorizontalScrollView',
    'com.google.android.material.imageview.ShapeableImageView': 'androidx.appcompat.widget.AppCompatImageView',
    'com.google.android.flexbox.FlexboxLayout': 'android.view.ViewGroup',
    'com.youth.banner.Banner': 'android.widget.FrameLayout',
}
ABSTRACT = {
    'android.view.ViewGroup': 'android.widget.LinearLayout',
    'android.widget.CompoundButton': 'android.widget.CheckBox',
    'android.widget.AdapterView': 'android.widget.ListView',
    'android.widget.AbsListView': 'android.widget.ListView',
    'android.widget.AbsSpinner': 'android.widget.Spinner',
    'android.widget.AbsSeekBar': 'android.widget.SeekBar',
    'android.widget.ViewAnimator': 'android.widget.ViewFlipper',
    'androidx.constraintlayout.widget.ConstraintHelper': 'androidx.constraintlayout.widget.Group',
}
SIMPLE = {}
for k in ANDROID:
    SIMPLE.setdefault(k.rsplit('.', 1)[1], k)

# parent class a view needs (it casts its own layout params)
NEEDS_PARENT = {
    'androidx.constraintlayout.widget.Guideline': 'androidx.constraintlayout.widget.ConstraintLayout',
    'androidx.constraintlayout.widget.Group': 'androidx.constraintlayout.widget.ConstraintLayout',
    'androidx.constraintlayout.widget.Barrier': 'androidx.constraintlayout.widget.ConstraintLayout',
}


class Tree:
    def __init__(self, files):
        self.sup = {}        # fqn -> super fqn (or simple if unresolved)
        self.abstract = set()
        self.by_simple = collections.defaultdict(set)
        decl = re.compile(r'^\s*(?:(?:public|private|protected|final|abstract|open|internal|static|data|sealed)\s+)*class\s+(\w+)(?:<[^>{]*>)?([^{]*)', re.M)
        pending = []
        for o in files:
            for m in decl.finditer(o.text):
                name = m.group(1); rest = m.group(2)
                fqn = (o.pkg + '.' if o.pkg else '') + name
                if re.search(r'\babstract\b', o.text[m.start():m.start(1)]):
                    self.abstract.add(fqn)
                sup = None
                if o.kt:
                    mm = re.search(r'\)?\s*:\s*([\w.]+)\s*\(', rest) or re.search(r'^\s*:\s*([\w.]+)', rest)
                    if mm:
                        sup = mm.group(1)
                else:
                    mm = re.search(r'\bextends\s+([\w.]+)', rest)
                    if mm:
                        sup = mm.group(1)
                self.by_simple[name].add(fqn)
                pending.append((fqn, sup, o))
        for fqn, sup, o in pending:
            if sup:
                self.sup.setdefault(fqn, self.resolve(o, sup))

    def resolve(self, o, simple):
        simple = re.sub(r'<.*$', '', simple.strip()).rstrip('?')
        if '.' in simple and simple[0].islower():
            return simple
        head = simple.split('.')[0]
        if head in o.imports:
            return o.imports[head] + simple[len(head):]
        same = (o.pkg + '.' + simple) if o.pkg else simple
        if same in self.by_simple.get(simple, ()):
            return same
        if simple in SIMPLE:
            return SIMPLE[simple]
        c = self.by_simple.get(simple)
        if c and len(c) == 1:
            return next(iter(c))
        return simple

    def chain(self, fqn):
        out = []
        seen = set()
        while fqn and fqn not in seen:
            seen.add(fqn); out.append(fqn)
            if fqn in ANDROID:
                fqn = ANDROID[fqn]
            else:
                nxt = self.sup.get(fqn)
                if nxt is None and '.' not in fqn and fqn in SIMPLE:
                    nxt = SIMPLE[fqn]
                fqn = nxt
        return out

    def is_view(self, fqn):
        return 'android.view.View' in self.chain(fqn)

    def known(self, fqn):
        return fqn in ANDROID or fqn in self.sup

    def norm(self, fqn):
        if fqn is None:
            return None
        if '.' not in fqn:
            if fqn in SIMPLE:
                return SIMPLE[fqn]
            c = self.by_simple.get(fqn)
            if c and len(c) == 1:
                return next(iter(c))
        return fqn

    def usable(self, fqn):
        """A hint that names a view class (framework, library or the tree's)."""
        if not fqn:
            return False
        if self.is_view(fqn):
            return True
        # a library view we do not know: accept names that look like views, from a package
        simple = fqn.rsplit('.', 1)[-1]
        if '.' in fqn and not self.known(fqn) and re.search(r'(View|Layout|Banner|Picker|Button|Bar|Text|Image|Pager|Group)$', simple):
            return True
        return False


PREFIX = [
    (r'^(tv|tk_tv_none)_|_tv$|^tv[A-Z]', 'android.widget.TextView'),
    (r'^(iv|img)_|_iv$|_img$|^iv[A-Z]|^img[A-Z]', 'android.widget.ImageView'),
    (r'^et_|_et$|^et[A-Z]', 'android.widget.EditText'),
    (r'^ll_|_ll$|^ll[A-Z]', 'android.widget.LinearLayout'),
    (r'^rl_|_rl$|^rl[A-Z]', 'android.widget.RelativeLayout'),
    (r'^fl_|_fl$|^fl[A-Z]', 'android.widget.FrameLayout'),
    (r'^(rv|rcv)_|_rv$|^rv[A-Z]|recycler', 'androidx.recyclerview.widget.RecyclerView'),
    (r'^cb_|_cb$', 'android.widget.CheckBox'),
    (r'^rb_|_rb$', 'android.widget.RadioButton'),
    (r'^rg_|_rg$', 'android.widget.RadioGroup'),
    (r'^(bt|btn)_|_(bt|btn)$|^bt\d|^bt[A-Z]', 'android.widget.TextView'),
    (r'^pb_|_pb$', 'android.widget.ProgressBar'),
    (r'^(cl)_|^cl[A-Z]', 'androidx.constraintlayout.widget.ConstraintLayout'),
]


def guess(idname):
    for pat, cls in PREFIX:
        if re.search(pat, idname):
            return cls
    return 'android.view.View'


def pick(tree, counter, idname, conflicts=None, where=''):
    """counter: Counter of resolved hint fqns (None allowed). Returns the class to write."""
    cands = collections.Counter()
    for h, n in counter.items():
        h = tree.norm(h)
        if h and tree.usable(h):
            cands[h] += n
    if not cands:
        return guess(idname)
    best = None; bestscore = None
    for c in cands:
        ch = tree.chain(c)
        compat = sum(n for d, n in cands.items() if d in ch)
        score = (compat, len(ch))
        if best is None or score > bestscore:
            best, bestscore = c, score
    if conflicts is not None:
        ch = tree.chain(best)
        bad = [d for d in cands if d not in ch]
        if bad:
            conflicts.append((where, idname, best, bad))
    return best


def concrete(tree, fqn):
    if fqn in ABSTRACT:
        return ABSTRACT[fqn]
    if fqn in tree.abstract:
        # the nearest concrete ancestor
        for c in tree.chain(fqn)[1:]:
            if c not in tree.abstract and c not in ABSTRACT:
                return c
            if c in ABSTRACT:
                return ABSTRACT[c]
    return fqn


def tag(fqn):
    for p in ('android.widget.', 'android.view.', 'android.webkit.'):
        if fqn.startswith(p) and fqn.count('.') == 2:
            return fqn[len(p):]
    return fqn
