#!/usr/bin/env python3
"""Placeholder art (DEVELOPERS.md: one solid shape each, colours that tell things and states apart):
- shape-like names (bg_r12_..., stroke_r4_..., circle_..., gradient_..., line_...) -> <shape> XML, colours from the name;
- selectors (names with 'selector') -> <selector> of two solid shapes (pressed/selected/checked vs normal);
- everything else used from code (icons, logos, banners) -> a small solid PNG in drawable/ or mipmap/;
- raw: tiny silent WAV files; anim: plain <translate>/<rotate>.
Files that exist and are not ours (no MARK / not generated PNG list) are left alone."""
import os, re, sys, zlib, struct, hashlib, wave
sys.path.insert(0, os.path.dirname(__file__))
import scan

RES = os.path.join(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))),'src/main/res')
A = 'xmlns:android="http://schemas.android.com/apk/res/android"'

TOKCOL = [  # named colours inside drawable names (light theme values, as colors.xml)
    ('anti_vip_result', 'FF5454'), ('main_standard', '1C87FF'), ('bg_module', 'FFFFFF'), ('module', 'FFFFFF'),
    ('key20_white', 'FFFFFF'), ('key20', 'E3E4E8'), ('bg10_tint', '1A1C87FF'), ('sec_button', 'E3E4E8'),
    ('special_setting1', 'FA8233'), ('special_setting3', '3CC254'), ('bg15_middle', '26000000'),
    ('select_color', 'DDEDFF'), ('selector_color', 'DDEDFF'), ('txttip45', '73000000'), ('txt_tip45', '73000000'),
    ('txt_placeholder30', '4D000000'), ('border_line1_15', '26000000'), ('border_line2_20', '33000000'),
    ('line2_20', '33000000'), ('theme', '1C87FF'), ('vip_card_focus', '1C87FF'), ('process_dialog', 'CC000000'),
    ('strong', 'FF5454'), ('scan_guide', 'DDEDFF'), ('layout_left_refund', 'FFECEC'), ('layout_left', 'F2F3F5'),
    ('number', 'E3E4E8'),
]
PALETTE = ['1C87FF', '3CC254', 'FA8233', 'FF5454', '8E44AD', '16A085', 'D35400', '2C3E50', 'C0392B', '27AE60',
           '2980B9', 'F39C12', '7F8C8D', 'E84393', '00B894', '6C5CE7']
ON = re.compile(r'(_select(ed)?|_press|_on|_open|_enable|_check|_success)$')
OFF = re.compile(r'(_unselect(ed)?|_normal|_off|_close|_unable|_uncheck|_default)$')


def hexes(s):
    return [t for t in s.split('_') if re.fullmatch(r'[0-9a-fA-F]{6}|[0-9a-fA-F]{8}', t)]


def argb(h):
    h = h.upper()
    return '#' + (h if len(h) == 8 else 'FF' + h)


def part_colour(s):
    hx = hexes(s)
    if hx:
        return argb(hx[1] if len(hx) > 1 else hx[0])
    for k, v in TOKCOL:
        if k in s:
            return argb(v)
    return None


def icon_colour(name):
    hx = hexes(name)
    if hx:
        return argb(hx[0])
    if re.search(r'(fail|error|err_|_err|delete|del$|red)', name):
        return '#FFFF5454'
    if re.search(r'(success|_dui|finish|green)', name):
        return '#FF3CC254'
    if re.search(r'(warn|notify)', name):
        return '#FFFA8233'
    if OFF.search(name) or 'unselect' in name or 'uncheck' in name:
        return '#FFB0B3BA'
    if ON.search(name):
        return '#FF1C87FF'
    base = re.sub(r'(_night|_hor)$', '', name)
    i = int(hashlib.md5(base.encode()).hexdigest(), 16) % len(PALETTE)
    return argb(PALETTE[i])


def png(path, w, h, colour):
    if os.path.exists(path) and os.path.getsize(path) > 400:
        return  # not a placeholder of ours: left alone
    a, r, g, b = (int(colour[i:i + 2], 16) for i in (1, 3, 5, 7))
    row = b'\x00' + bytes([r, g, b, a]) * w
    raw = row * h
    def chunk(t, d):
        c = struct.pack('>I', len(d)) + t + d
        return c + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)


def shape_xml(name):
    shape = 'oval' if ('circle' in name) else 'rectangle'
    m = re.search(r'(?:^|_)r(\d+)(?:_|$)', name)
    radius = m.group(1) if m else None
    body = name
    for p in ('v2_', 'yoyo_', 'self_'):
        if body.startswith(p):
            body = body[len(p):]
    stroke = fill = None
    size = None
    if body.startswith('stroke_') or '_stroke_' in body:
        rest = re.sub(r'^.*?stroke_(r\d+_)?', '', body)
        if '_bg_' in rest:
            s, f = rest.split('_bg_', 1)
            stroke, fill = part_colour(s), part_colour(f)
        else:
            stroke = part_colour(rest)
        stroke = stroke or '#FF1C87FF'
    else:
        rest = re.sub(r'^(bg_|circle_|gradient_|line_|bg_r\d+_)', '', body)
        rest = re.sub(r'^r\d+_', '', rest)
        fill = part_colour(rest) or icon_colour(name)
    if body.startswith('line_'):
        size = ('1dp', None)
    lines = ['<shape %s android:shape="%s">' % (A, shape)]
    if radius and shape == 'rectangle':
        lines.append('    <corners android:radius="%sdp" />' % radius)
    if fill:
        lines.append('    <solid android:color="%s" />' % fill)
    if stroke:
        lines.append('    <stroke android:width="%s" android:color="%s" />' % ('4dp' if '_w4' in name else '1dp', stroke))
    if shape == 'oval' and not fill and not stroke:
        lines.append('    <solid android:color="%s" />' % icon_colour(name))
    if shape == 'oval':
        lines.append('    <size android:width="12dp" android:height="12dp" />')
    if size:
        lines.append('    <size android:height="%s" />' % size[0])
    lines.append('</shape>')
    return '\n'.join(lines) + '\n'


def selector_xml(name):
    hx = hexes(name)
    if len(hx) >= 2:
        on, off = argb(hx[0]), argb(hx[1])
    else:
        on = part_colour(re.sub(r'^.*select(or)?_?', '', name)) or '#FF1C87FF'
        off = '#FFE3E4E8' if on != '#FFE3E4E8' else '#FFFFFFFF'
        if 'stroke' in name:
            on, off = '#FF1C87FF', '#33000000'
    radius = re.search(r'(?:^|_)r(\d+)(?:_|$)', name)
    shape = 'oval' if 'circle' in name or '_cb' in name else 'rectangle'
    corners = '<corners android:radius="%sdp" />' % radius.group(1) if radius and shape == 'rectangle' else ''
    def item(state, col):
        return ('    <item%s>\n        <shape android:shape="%s">%s<solid android:color="%s" /></shape>\n    </item>'
                % (state, shape, corners, col))
    lines = ['<selector %s>' % A,
             item(' android:state_pressed="true"', on),
             item(' android:state_selected="true"', on),
             item(' android:state_checked="true"', on),
             item('', off),
             '</selector>']
    return '\n'.join(lines) + '\n'


def kind(name):
    if 'selector' in name:
        return 'selector'
    if re.match(r'(v2_|yoyo_|self_)?(bg_|stroke_|circle_|gradient_|line_)', name) and not re.match(r'bg_banner|bg_image|bg_pop_arrow', name):
        return 'shape'
    return 'png'


def remove_other(dirpath, name, keep_ext):
    for ext in ('.xml', '.png'):
        if ext != keep_ext:
            p = os.path.join(dirpath, name + ext)
            if os.path.exists(p) and (ext == '.png' or 'placeholder' in open(p, errors='replace').read()[:200]):
                os.remove(p)


def main():
    uses = scan.scan()
    dr = os.path.join(RES, 'drawable'); mp = os.path.join(RES, 'mipmap')
    os.makedirs(dr, exist_ok=True); os.makedirs(mp, exist_ok=True)
    counts = {'shape': 0, 'selector': 0, 'png': 0, 'mipmap': 0}
    names = set(uses['drawable']) | {'ic_launcher_background', 'ic_launcher_foreground'}
    for n in sorted(names):
        if os.path.exists(os.path.join(dr, n + '.xml')) and 'placeholder' not in open(os.path.join(dr, n + '.xml')).read()[:300]:
            continue  # written by hand / by another part
        k = kind(n)
        if k == 'png':
            remove_other(dr, n, '.png')
            png(os.path.join(dr, n + '.png'), 24, 24, icon_colour(n))
        else:
            remove_other(dr, n, '.xml')
            text = shape_xml(n) if k == 'shape' else selector_xml(n)
            text = text.replace('>\n', '>\n    <!-- placeholder -->\n', 1) if False else text
            text = '<?xml version="1.0" encoding="utf-8"?>\n<!-- placeholder -->\n' + text
            open(os.path.join(dr, n + '.xml'), 'w').write(text)
        counts[k] += 1
    for n in sorted(set(uses['mipmap']) | {'ic_launcher', 'ic_launcher_round'}):
        png(os.path.join(mp, n + '.png'), 48, 48, icon_colour(n))
        counts['mipmap'] += 1
    # raw: tiny silent WAVs
    rw = os.path.join(RES, 'raw'); os.makedirs(rw, exist_ok=True)
    for n in sorted(uses['raw']):
        p = os.path.join(rw, n + '.wav')
        w = wave.open(p, 'wb'); w.setnchannels(1); w.setsampwidth(2); w.setframerate(8000)
        w.writeframes(b'\x00\x00' * 800); w.close()
    # anim
    an = os.path.join(RES, 'anim'); os.makedirs(an, exist_ok=True)
    ANIMS = {
        'anim_key_in': '<translate %s android:duration="200" android:fromYDelta="100%%" android:toYDelta="0" />' % A,
        'anim_key_out': '<translate %s android:duration="200" android:fromYDelta="0" android:toYDelta="100%%" />' % A,
        'anim_rotate_repeat': '<rotate %s android:duration="1000" android:fromDegrees="0" android:toDegrees="360"\n'
                              '    android:pivotX="50%%" android:pivotY="50%%" android:repeatCount="infinite"\n'
                              '    android:interpolator="@android:anim/linear_interpolator" />' % A,
    }
    for n in sorted(uses['anim']):
        body = ANIMS.get(n) or '<alpha %s android:duration="200" android:fromAlpha="0" android:toAlpha="1" />' % A
        open(os.path.join(an, n + '.xml'), 'w').write('<?xml version="1.0" encoding="utf-8"?>\n' + body + '\n')
    print(counts, 'raw', len(uses['raw']), 'anim', len(uses['anim']))


if __name__ == '__main__':
    main()
