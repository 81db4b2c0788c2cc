#!/usr/bin/env python3
"""Keyboard layouts (shared by many screens): rows of keys in the order the keyboard views pair them with their
key lists (row by row, left to right). Listed in handmade.txt so genlayouts.py leaves them alone."""
import os

RES = os.path.join(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))),'src/main/res/layout')
A = 'xmlns:android="http://schemas.android.com/apk/res/android"'
KEY = 'android:layout_width="0dp" android:layout_height="40dp" android:layout_weight="1"'


def key(label, ind, wrap=False, back_group=True):
    """a key: TextView with its label; 'back'/'caps' an ImageView (in a group with a word when back_group)."""
    if label in ('back', 'caps'):
        src = 'v2_ic_keyboard_delete' if label == 'back' else 'v2_ic_capital_selected'
        word = 'Del' if label == 'back' else 'Caps'
        if back_group:
            v = ('%s<FrameLayout %s>\n%s    <ImageView android:layout_width="match_parent" android:layout_height="match_parent" android:src="@drawable/%s" />\n'
                 '%s    <TextView android:layout_width="match_parent" android:layout_height="match_parent" android:gravity="center" android:text="%s" />\n%s</FrameLayout>'
                 % (ind, KEY, ind, src, ind, word, ind))
        else:
            v = '%s<ImageView %s android:src="@drawable/%s" />' % (ind, KEY, src)
    else:
        text = {'function': 'OK', ' ': 'Space'}.get(label, label)
        text = text.replace('\\', '\\\\').replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;').replace('"', '\\&quot;').replace("'", "\\'")
        if text.startswith('@') or text.startswith('?'):
            text = '\\' + text
        v = '%s<TextView %s android:gravity="center" android:text="%s" />' % (ind, KEY, text)
    if wrap:  # letter/symbol panels: the key is the first child of a FrameLayout
        inner = v.replace(ind, ind + '    ').replace(KEY, 'android:layout_width="match_parent" android:layout_height="match_parent"', 1)
        v = '%s<FrameLayout %s>\n%s\n%s</FrameLayout>' % (ind, KEY, inner, ind)
    return v


def rows(rowlist, ind, container_id=None, wrap=False, back_group=True, visible=True, extra=''):
    out = []
    if container_id:
        vis = '' if visible else ' android:visibility="gone"'
        out.append('%s<LinearLayout android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical"%s%s>' % (ind, container_id, vis, extra))
        ind2 = ind + '    '
    else:
        ind2 = ind
    for r in rowlist:
        out.append('%s<LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content">' % ind2)
        for k in r:
            out.append(key(k, ind2 + '    ', wrap, back_group))
        out.append('%s</LinearLayout>' % ind2)
    if container_id:
        out.append('%s</LinearLayout>' % ind)
    return out


def doc(comment, body):
    return '<?xml version="1.0" encoding="utf-8"?>\n<!-- %s -->\n' % comment + body


def root(body_lines, extra_attrs=''):
    return ('<LinearLayout %s\n    android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical"%s>\n'
            % (A, extra_attrs)) + '\n'.join(body_lines) + '\n</LinearLayout>\n'


N = [['1', '2', '3'], ['4', '5', '6'], ['7', '8', '9']]
LETTERS = [list('qwertyuiop'), list('asdfghjkl'), ['caps'] + list('zxcvbnm') + ['back'], ['123', '#+=', ' ', 'function']]
SYMBOLS = [list('!@#$%^&*()'), ['-', '_', '=', '+', '[', ']', '{', '}', ';', ':'], ['ABC', "'", '"', ',', '.', '/', '?', 'back'], ['123', ' ', 'function']]


def confirm(ind, close=False):
    out = []
    if close:
        out.append('%s<TextView android:id="@+id/tv_keyboard_close" android:layout_width="match_parent" android:layout_height="40dp" android:gravity="center" android:text="@string/bt_close" />' % ind)
    out.append('%s<TextView android:id="@+id/tv_keyboard_confirm" android:layout_width="match_parent" android:layout_height="40dp" android:gravity="center" android:text="@string/bt_ok" />' % ind)
    return out


def nested(last, extra_keys=(), close=False):
    """NestedKeyboardView (view/ and v2/view/): number rows, extra keys, confirm."""
    ind = '    '
    body = rows(N + [last], ind, 'll_number_container')
    body.append('%s<LinearLayout android:id="@+id/ll_extra_view" android:layout_width="match_parent" android:layout_height="wrap_content">' % ind)
    for k in extra_keys:
        body.append(key(k, ind + '    '))
    body.append('%s</LinearLayout>' % ind)
    body += confirm(ind, close)
    return root(body)


def hover(kind, close=False):
    """HoverKeyboardView (view/ and v2/view/): number panel (ll_number_root) plus letter and symbol panels."""
    ind = '    '
    k = 'ABC' if kind == 'full' else '.'
    body = ['%s<LinearLayout android:id="@+id/ll_number_root" android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">' % ind]
    body += rows(N + [[k, '0', 'back']], ind + '    ', 'll_number_container')
    body += confirm(ind + '    ', close)
    body.append('%s</LinearLayout>' % ind)
    body += rows(LETTERS if kind == 'full' else [], ind, 'll_letter_container', wrap=True, visible=False)
    body += rows(SYMBOLS if kind == 'full' else [], ind, 'll_symbol_container', wrap=True, visible=False)
    return root(body)


def main():
    files = {}
    names = []
    dot = [['.', '0', 'back']]
    # old NestedKeyboardView: 1-9, [ABC], 0, [.], back, [-]
    old_last = {
        'keyboard_common_nested': ['0', '.', 'back'], 'keyboard_pay_nested': ['0', '.', 'back'],
        'keyboard_common_no_price_nested': ['0', '.', 'back'], 'keyboard_vip_charge_nested': ['0', '.', 'back'],
        'keyboard_vip_input_nested': ['0', '.', 'back'], 'keyboard_common_number_dot': ['0', '.', 'back'],
        'keyboard_common_no_point_nested': ['0', 'back'], 'keyboard_pay_no_point_nested': ['0', 'back'],
        'keyboard_common_no_price_no_point_nested': ['0', 'back'], 'keyboard_verification_code_nested': ['0', 'back'],
        'keyboard_exchange_goods_nested': ['ABC', '0', 'back'], 'keyboard_contribution_nested': ['0', '.', 'back'],
    }
    for n, last in old_last.items():
        extra = ['-'] if n == 'keyboard_contribution_nested' else []
        order = ' / '.join(' '.join(r) for r in N + [last]) + (' / extra: -' if extra else '')
        files[n] = doc('NestedKeyboardView keys, row by row: ' + order, nested(last, extra))
    # v2 NestedKeyboardView: 1-9, [ABC], [.], 0, back, [-]
    v2_last = {
        'v2_keyboard_common_nested': ['.', '0', 'back'], 'v2_keyboard_abc_nested': ['ABC', '0', 'back'],
        'v2_keyboard_point_number_noclose_view': ['.', '0', 'back'],
        'v2_keyboard_point_number_noclose_view2': ['.', '0', 'back'],
        'v2_keyboard_contribution_nested': ['.', '0', 'back'], 'v2_keyboard_common_number_dot': ['.', '0', 'back'],
    }
    for n, last in v2_last.items():
        extra = ['-'] if 'contribution' in n else []
        order = ' / '.join(' '.join(r) for r in N + [last]) + (' / extra: -' if extra else '')
        files[n] = doc('NestedKeyboardView keys, row by row: ' + order, nested(last, extra, close='noclose' not in n))
    # hover keyboards: number keys 1-9, K, 0, back (K: ABC where a letter panel exists, else ".")
    letters = ' / '.join(' '.join(r) for r in LETTERS)
    symbols = ' / '.join(' '.join(r) for r in SYMBOLS)
    for n, kind, close in [('keyboard_full_query_hover', 'full', False), ('keyboard_init_login_hover', 'full', False),
                           ('keyboard_input_no_abc_hover', 'point', False),
                           ('v2_keyboard_full_query_hover', 'full', False), ('v2_keyboard_full_query_hover_close', 'full', True),
                           ('v2_keyboard_full_invoice', 'full', True), ('v2_keyboard_point_input_hover', 'point', True),
                           ('v2_keyboard_point_input_settle_hover', 'point', True), ('v2_keyboard_no_item_price_hover', 'point', True)]:
        c = 'HoverKeyboardView keys, row by row. Numbers: 1 2 3 / 4 5 6 / 7 8 9 / %s 0 back' % ('ABC' if kind == 'full' else '.')
        if kind == 'full':
            c += '. Letters: %s. Symbols: %s ("function" is the OK key)' % (letters, symbols)
        files[n] = doc(c.replace('--', '-'), hover(kind, close))
    # v2 PresetKeyboardView
    pl = [list('QWERTYUIOP'), list('ASDFGHJKL') + ['back'], list('ZXCVBNM') + ['123', 'function']]
    ind = '    '
    for n in ('v2_keyboard_preset_3_5', 'v2_keyboard_preset_6'):
        body = rows(pl, ind, 'll_letter_root', back_group=False, visible=False)
        body.append('%s<LinearLayout android:id="@+id/ll_number_root" android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">' % ind)
        for rid, r in (('ll_number_first', ['1', '2', '3', '.', 'back']), ('ll_number_second', ['4', '5', '6', '0']),
                       ('ll_number_third', ['7', '8', '9', 'ABC'])):
            body.append('%s    <LinearLayout android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="wrap_content">' % (ind, rid))
            body += [key(k, ind + '        ', back_group=False) for k in r]
            body.append('%s    </LinearLayout>' % ind)
        body.append('%s    <TextView android:id="@+id/tv_number_confirm" android:layout_width="match_parent" android:layout_height="40dp" android:gravity="center" android:text="@string/bt_ok" />' % ind)
        body.append('%s</LinearLayout>' % ind)
        files[n] = doc('PresetKeyboardView keys. Letters: Q-P / A-L back / Z-M 123 OK. Numbers: 1 2 3 . back / 4 5 6 0 / 7 8 9 ABC / OK', root(body))
    # old PresetKeyboardView
    pl = [list('QWERTYUIOP'), list('ASDFGHJKL') + ['back'], ['123'] + list('ZXCVBNM') + ['function']]
    pn = [['1', '2', '3', '4', 'back'], ['5', '6', '7', '8', '9'], ['ABC', '0', 'function']]
    for n in ('keyboard_seven_preset', 'keyboard_three_five_preset'):
        body = rows(pl, ind, 'll_letter_root', back_group=False, visible=False) + rows(pn, ind, 'll_number_root', back_group=False)
        files[n] = doc('PresetKeyboardView keys. Letters: Q-P / A-L back / 123 Z-M OK. Numbers: 1 2 3 4 back / 5 6 7 8 9 / ABC 0 OK', root(body))
    # self-service keyboard (databinding: KeyboardLayoutBinding; SelfKeyBoardView pairs keys by index)
    sl = [list('qwertyuiop'), list('asdfghjkl') + ['caps'], list('zxcvbnm') + ['back'], ['123', '#+=', ' ', ',', '.']]
    sn = [['1', '2', '3'], ['4', '5', '6'], ['7', '8', '9'], ['abc', '0', 'back']]
    sp = [['1', '2', '3'], ['4', '5', '6'], ['7', '8', '9'], ['Clear', '0', 'back']]
    sd = [['1', '2', '3'], ['4', '5', '6'], ['7', '8', '9'], ['.', '0', 'back']]
    ss = [list('!@#$%^&*()'), ["'", '"', '=', '_', ':', ';', '?', '~', '|', '·'], ['+', '-', '\\', '/', '[', ']', '{', '}', 'back', 'abc'],
          ['...', ',', '.', '`', '<', '>', '￥']]
    order = ['first', 'second', 'third', 'fourth']
    body = []
    for cid, pre, rl, vis in (('ll_letter_container', 'll_letter_', sl, False), ('ll_number_container', 'll_number_', sn, True),
                              ('ll_pure_number_container', 'll_pure_number_', sp, False),
                              ('ll_dot_number_container', 'll_dot_number_', sd, False), ('ll_symbol_container', 'll_symbol_', ss, False)):
        body.append('%s<LinearLayout android:id="@+id/%s" android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical"%s>'
                    % (ind, cid, '' if vis else ' android:visibility="gone"'))
        for i, r in enumerate(rl):
            body.append('%s    <LinearLayout android:id="@+id/%s%s" android:layout_width="match_parent" android:layout_height="wrap_content">' % (ind, pre, order[i]))
            body += [key(k, ind + '        ', back_group=False) for k in r]
            body.append('%s    </LinearLayout>' % ind)
        body.append('%s</LinearLayout>' % ind)
    body = ['    ' + l for l in root(body).replace(' ' + A, '').rstrip('\n').split('\n')]
    files['self_view_keyboard'] = doc('SelfKeyBoardView keys in the order of its key lists (letters 33, numbers 12, symbols 37)',
                                      '<FrameLayout %s android:tag="layout/self_view_keyboard_0"\n'
                                      '    android:layout_width="match_parent" android:layout_height="wrap_content">\n' % A
                                      + '\n'.join(body) + '\n</FrameLayout>\n')
    for n, text in files.items():
        open(os.path.join(RES, n + '.xml'), 'w').write(text)
        names.append(n)
    hm = os.path.join(os.path.dirname(__file__), 'handmade.txt')
    have = set(l.strip() for l in open(hm)) if os.path.exists(hm) else set()
    with open(hm, 'a') as f:
        for n in names:
            if n not in have:
                f.write(n + '\n')
    print('keyboards', len(names))


if __name__ == '__main__':
    main()
