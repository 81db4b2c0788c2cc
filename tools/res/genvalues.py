#!/usr/bin/env python3
"""Writes res/values/{strings,colors,dimens,styles,attrs,arrays,public}.xml from the names the code uses.
Values are read from the names (see the brief). strings.xml keeps app_name; styles.xml keeps AppTheme."""
import os, re, sys, collections
sys.path.insert(0, os.path.dirname(__file__))
import scan, model, strfmt, viewattrs

RES = os.path.join(os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__)))),'src/main/res')
V = os.path.join(RES, 'values')

# ---------------------------------------------------------------- strings
DROP_FIRST = {'label', 'bt', 'tip', 'txt', 'text', 'title', 'hint'}
WORDS = {
    'suc': 'successful', 'succ': 'successful', 'fail': 'failed', 'amt': 'amount', 'qty': 'quantity',
    'pwd': 'password', 'pssword': 'password', 'cls': 'category', 'num': 'number', 'vip': 'VIP', 'pos': 'POS',
    'ic': 'IC', 'nfc': 'NFC', 'sn': 'SN', 'id': 'ID', 'ip': 'IP', 'usb': 'USB', 'wifi': 'Wi-Fi', 'qr': 'QR',
    'qrcode': 'QR code', 'ai': 'AI', 'tts': 'TTS', 'sdk': 'SDK', 'iot': 'IoT', 'xdd': 'XDD', 'kg': 'kg',
    'f3': 'F3', 'f5': 'F5', 'pic': 'picture', 'info': 'info', 'msg': 'message', 'selec': 'select',
    'trasaction': 'transaction', 'gnerate': 'generate', 'mis': 'MIS', 'pes': 'PES', 'os2x': 'OS2X',
    'p1x': 'P1X', 'pbx': 'PBX', 'rsa': 'RSA', 'pfa': 'PFA', 'acs': 'ACS', 'cc': 'CC', 'dj': 'DJ',
    'net3': 'NET3', 'fs': 'FS', 'bhl': 'BHL', 'mb2168': 'MB2168', 'l8a': 'L8A', 's2': 'S2', 's50': 'S50',
    'l4': 'L4', 'ok': 'OK', 'd1w': 'D1W', 'wtb0': 'WTB0', 'sp': 'SP', 's4sp': 'S4SP', 'zhang': 'sheets', 'j': '(pcs)',
    'l': '(left)', 'z': '(total)', 'n': '', 'k': '', 't': '', 'pos_s': 'POS',
}


def humanize(name, nargs):
    toks = name.split('_')
    if toks and toks[0] in DROP_FIRST and len(toks) > 1:
        toks = toks[1:]
    trail = ''
    # trailing empty tokens: one -> a label with a colon, three -> an ellipsis
    k = 0
    while toks and toks[-1] == '':
        toks.pop(); k += 1
    if k >= 3 or (k == 2 and not nargs):
        trail = '...'
    elif k == 2:
        toks.append('')  # a placeholder at the end
    elif k == 1:
        trail = ':'
    words = []
    holes = 0
    for i, t in enumerate(toks):
        if t == '':
            words.append('\0'); holes += 1
            continue
        low = t.lower()
        m = re.match(r'^([a-z]+)(\d+)$', low)
        if i == len(toks) - 1 and m and m.group(1) not in WORDS and low not in WORDS:
            t = m.group(1); low = t  # tip_max1 -> max
        w = WORDS.get(low, t)
        if w:
            words.append(w)
    s_fmt = False
    if nargs and words and words[-1] == 's' and not holes:
        words.pop(); s_fmt = True
    elif words and words[-1] == 's' and len(words) > 1:
        words.pop()
    text = ' '.join(words).replace(' \0 ', ' \0 ').strip()
    n = 0
    def ph():
        nonlocal n
        n += 1
        return '%%%d$s' % n
    # placeholders
    if nargs:
        parts = text.split('\0')
        out = parts[0]
        for p in parts[1:]:
            out = out.rstrip() + (' ' + ph() + ' ' if n < nargs else ' ') + p.lstrip()
        text = out.strip()
        if s_fmt or trail == ':':
            text = text + ': ' + ph()
            trail = ''
        while n < nargs:
            text = text + ' ' + ph()
    else:
        text = re.sub(r'\s*\0\s*', ' ', text).strip()
    text = text + trail
    text = re.sub(r'\bbetween x y (%1\$s) (%2\$s)', r'between \1 and \2', text)
    text = re.sub(r'\s+', ' ', text).strip()
    if text and text[0].islower():
        text = text[0].upper() + text[1:]
    return text or name


def xml_escape(s):
    s = s.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;')
    s = s.replace("'", "\\'").replace('"', '\\"')
    if s.startswith('@') or s.startswith('?'):
        s = '\\' + s
    return s


# ---------------------------------------------------------------- colours
NAMED_COLORS = {
    'bg_anti_vip_result': '#FFFFECEC', 'bg_bg15_middle': '#26000000', 'bg_module': '#FFFFFFFF',
    'bg_select_color': '#FFDDEDFF', 'bg_select_color2_stress': '#FF1C87FF', 'bg_select_color3_old_form': '#FFE3E4E8',
    'border_line1_15': '#26000000', 'border_line3_20': '#33000000', 'border_line2_20': '#33000000', 'brand': '#FF1C87FF',
    'main_standard': '#FF1C87FF', 'main_standard_10': '#1A1C87FF', 'transparent': '#00000000',
    'v2_bg_transparent': '#00000000', 'txt_main80': '#CC000000', 'txt_placeholder30': '#4D000000',
    'txt_sec60': '#99000000', 'txt_tip45': '#73000000', 'txt_stress_dark_number': '#FF31353C',
    'txt_stress_money': '#FFFF5454', 'txt_stress_text': '#FF1C87FF',
    'colorAccent': '#FF1C87FF', 'colorPrimary': '#FF1C87FF', 'colorPrimaryDark': '#FF0E5FC0',
}


def color_of(name):
    if name in NAMED_COLORS:
        return NAMED_COLORS[name]
    hexes = [t for t in name.split('_') if re.fullmatch(r'[0-9a-fA-F]{6}|[0-9a-fA-F]{8}', t)]
    if hexes:
        # several colours in a name are one per theme: dark first, then light; the app theme is light
        h = hexes[1] if len(hexes) > 1 else hexes[0]
        return '#' + h.upper()
    return None


# ---------------------------------------------------------------- library R ids (first commit) -> public.xml
PUBLIC = [
    ('string', 'app_name', 0x7f10001e),
    ('string', 'core_error_msg_activate_failed', 0x7f100120),
    ('string', 'core_error_msg_already_deactivated', 0x7f100121),
    ('string', 'core_error_msg_busy', 0x7f100122),
    ('string', 'core_error_msg_deactivate_failed', 0x7f100123),
    ('string', 'core_error_msg_invalid_date', 0x7f100124),
    ('string', 'core_error_msg_invalid_device', 0x7f100125),
    ('string', 'core_error_msg_no_license', 0x7f100126),
    ('string', 'core_error_msg_not_activate', 0x7f100127),
    ('string', 'core_error_msg_param_error', 0x7f100128),
    ('string', 'core_error_msg_success', 0x7f100129),
    ('string', 'core_error_msg_success_trial', 0x7f10012a),
    ('string', 'core_error_msg_unknown', 0x7f10012b),
    ('string', 'sf_saas_error_info_deactivate', 0x7f1006c9),
    ('string', 'sf_sdk_msg_invalid_serial', 0x7f1006fb),
    ('color', 'colorAccent', 0x7f060064),
    ('color', 'colorPrimary', 0x7f060065),
    ('color', 'colorPrimaryDark', 0x7f060066),
    ('drawable', 'ic_launcher_background', 0x7f080190),
    ('drawable', 'ic_launcher_foreground', 0x7f080191),
    ('mipmap', 'ic_launcher', 0x7f0d003a),
    ('mipmap', 'ic_launcher_round', 0x7f0d003c),
]
# styleables read by index: the attrs' ids fix the index order (aapt sorts a styleable by attr id)
INDEXED = [
    ('SelfInputBoxView', [('inputHint', 'string'), ('isPassword', 'boolean'), ('leftIcon', 'reference'),
                          ('rightLabel', 'string')]),
    ('SelfKeyBoardView', [('keyboardMode', 'integer'), ('keyBackground', 'reference')]),
    ('KeyPosition', [('kp_pathMode', 'integer'), ('kp_transitionType', 'integer'), ('kp_alpha', 'float'),
                     ('kp_pathWidth', 'float'), ('kp_framePosition', 'reference'), ('kp_scaleY', 'float'),
                     ('kp_scaleX', 'float'), ('kp_visible', 'boolean'), ('kp_drawPath', 'integer'),
                     ('kp_curveFit', 'integer'), ('kp_curveTarget', 'reference'), ('kp_pathStyle', 'integer'),
                     ('kp_pathHeight', 'float'), ('kp_pathScale', 'float'), ('kp_pathRatioX', 'float'),
                     ('kp_pathRatioY', 'float'), ('kp_startTarget', 'reference'), ('kp_positionType', 'integer'),
                     ('kp_endTarget', 'reference')]),
]
NAMED_STYLEABLES = {
    'YoyoRoundButton': [('sdk_yoyo_backgroundColor', 'color'), ('sdk_yoyo_borderColor', 'color'),
                        ('sdk_yoyo_borderWidth', 'dimension'), ('sdk_yoyo_end_color', 'color'),
                        ('sdk_yoyo_isGradient', 'boolean'), ('sdk_yoyo_isRadiusAdjustBounds', 'boolean'),
                        ('sdk_yoyo_radius', 'dimension'), ('sdk_yoyo_radiusBottomLeft', 'dimension'),
                        ('sdk_yoyo_radiusBottomRight', 'dimension'), ('sdk_yoyo_radiusTopLeft', 'dimension'),
                        ('sdk_yoyo_radiusTopRight', 'dimension'), ('sdk_yoyo_start_color', 'color')],
    'ResetCountDownTextView': [('canCountDown', 'boolean'), ('ticker', 'integer'), ('totalCountTime', 'integer')],
}

ARRAYS = '''    <string-array name="baud_rate_num">
        <item>1200</item>
        <item>2400</item>
        <item>4800</item>
        <item>9600</item>
        <item>19200</item>
        <item>38400</item>
        <item>57600</item>
        <item>115200</item>
    </string-array>
    <!-- the home grid of the old theme; MainActivity.onItemClick acts by position -->
    <string-array name="itemNum">
        <item>@string/label_member</item>
        <item>@string/bt_pending_order</item>
        <item>@string/label_commodity</item>
        <item>@string/label_workbench</item>
    </string-array>
    <!-- pricing scales: the machine names ScalesSettingFragment tells apart -->
    <string-array name="pos_ji_jia">
        <item>@string/label_none</item>
        <item>@string/label_currency_scale</item>
        <item>@string/yingduoduo_pes</item>
        <item>@string/yi_min_D1w_702</item>
        <item>@string/heng_ding_scale</item>
        <item>@string/fangpai</item>
        <item>@string/bhl_fs_1314a</item>
    </string-array>
    <!-- all-in-one scales: one entry per device model (the index is the model's) -->
    <string-array name="pos_yi_ti">
        <item>@string/summi_s2</item>
        <item>@string/summi_s2_cc</item>
        <item>@string/summi_s2_cc_2nd</item>
        <item>@string/summi_s2_cc_ant</item>
        <item>@string/jaltevex_acs_s50</item>
        <item>@string/mei_tuan_l4_model</item>
        <item>@string/balance_pfa_rsa_1560</item>
        <item>@string/qi_hua_net3_15</item>
        <item>@string/scales_dj_os2x_p1x_pbx</item>
        <item>@string/yi_min_swan_2_scale</item>
        <item>@string/oneplusone_c_l8a</item>
    </string-array>
    <!-- daily settlement: keys 0-9 pick a cashier (0 is "all") -->
    <integer-array name="shift_and_day">
        <item>7</item>
        <item>8</item>
        <item>9</item>
        <item>10</item>
        <item>11</item>
        <item>12</item>
        <item>13</item>
        <item>14</item>
        <item>15</item>
        <item>16</item>
    </integer-array>
'''

STYLES = '''    <style name="dialog_style" parent="Theme.AppCompat.Light.Dialog">
        <item name="windowNoTitle">true</item>
        <item name="android:windowBackground">@android:color/transparent</item>
    </style>
    <style name="MyDialog" parent="dialog_style" />
    <style name="MyDialog1" parent="dialog_style" />
    <style name="Learn_Style" parent="dialog_style" />
    <style name="full_dialog_fragment" parent="dialog_style">
        <item name="android:windowIsFloating">false</item>
    </style>
    <style name="style_pop_animation">
        <item name="android:windowEnterAnimation">@android:anim/fade_in</item>
        <item name="android:windowExitAnimation">@android:anim/fade_out</item>
    </style>
'''

DIMENS_NAMED = {'process_dialog_width': '360dp', 'process_dialog_height': '200dp',
                'yoyo_process_dialog_width': '360dp', 'yoyo_process_dialog_height': '200dp'}


def write(path, body):
    text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + body + '</resources>\n'
    if not os.path.exists(path) or open(path).read() != text:
        open(path, 'w').write(text)


def existing_names(kind_tag):
    """names declared in values files this script does not own (so it does not declare them twice)"""
    own = {'strings.xml', 'colors.xml', 'dimens.xml', 'styles.xml', 'attrs.xml', 'arrays.xml', 'public.xml', 'ids.xml'}
    names = set()
    for f in os.listdir(V):
        if f in own or not f.endswith('.xml'):
            continue
        for m in re.finditer(r'<%s\s+name="(\w+)"' % kind_tag, open(os.path.join(V, f)).read()):
            names.add(m.group(1))
    return names


def main():
    uses = scan.scan()
    files = model.load()
    nargs = strfmt.analyse(files)
    # strings
    names = set(uses['string']) | {n for t, n, i in PUBLIC if t == 'string'}
    names -= existing_names('string')
    body = ''
    for n in sorted(names, key=str.lower):
        if n == 'app_name':
            body += '    <string name="app_name">KPOS</string>\n'; continue
        txt = humanize(n, nargs.get(n, 0))
        txt = xml_escape(txt)
        if txt.endswith(':'):
            txt += '\\u0020'  # a label that a value follows
        body += '    <string name="%s">%s</string>\n' % (n, txt)
    write(os.path.join(V, 'strings.xml'), body)
    # colours
    names = (set(uses['color']) | {n for t, n, i in PUBLIC if t == 'color'}) - existing_names('color')
    body = ''; missing = []
    for n in sorted(names, key=str.lower):
        c = color_of(n)
        if not c:
            missing.append(n); c = '#FF808080'
        body += '    <color name="%s">%s</color>\n' % (n, c)
    write(os.path.join(V, 'colors.xml'), body)
    if missing:
        print('colours without a value from the name:', missing)
    # dimens
    body = ''
    for n in sorted(set(uses['dimen']) - existing_names('dimen'), key=lambda x: (re.sub(r'\d+', '', x), int(re.sub(r'\D', '', x) or 0))):
        m = re.fullmatch(r'[Rx](\d+)', n)
        v = DIMENS_NAMED.get(n) or (m and '%sdp' % m.group(1)) or '16dp'
        body += '    <dimen name="%s">%s</dimen>\n' % (n, v)
    write(os.path.join(V, 'dimens.xml'), body)
    # styles (AppTheme stays as it is)
    write(os.path.join(V, 'styles.xml'),
          '    <style name="AppTheme" parent="Theme.AppCompat.Light.NoActionBar" />\n' + STYLES)
    # attrs + styleables
    body = ''
    va, consts = viewattrs.collect(files)
    indexed = list(INDEXED)
    for sty, attrs in va.items():
        indexed.append((sty, attrs))
    for sty, attrs in indexed:
        if sty in consts:
            body += '    <!-- %s reads these by index (%s) -->\n' % (sty, ', '.join(sorted(consts[sty])))
        elif attrs:
            body += '    <!-- read by index -->\n'
        body += '    <declare-styleable name="%s">\n' % sty
        for a, f in attrs:
            body += '        <attr name="%s" format="%s" />\n' % (a, f)
        body += '    </declare-styleable>\n'
    for sty, attrs in NAMED_STYLEABLES.items():
        body += '    <declare-styleable name="%s">\n' % sty
        for a, f in attrs:
            body += '        <attr name="%s" format="%s" />\n' % (a, f)
        body += '    </declare-styleable>\n'
    write(os.path.join(V, 'attrs.xml'), body)
    # arrays
    write(os.path.join(V, 'arrays.xml'), ARRAYS)
    # public.xml
    body = '    <!-- ids the first commit\'s library R classes hold -->\n'
    for t, n, i in PUBLIC:
        body += '    <public type="%s" name="%s" id="0x%08x" />\n' % (t, n, i)
    body += '    <!-- styleables read by index: attr ids in index order -->\n'
    k = 0
    for sty, attrs in indexed:
        for a, f in attrs:
            body += '    <public type="attr" name="%s" id="0x%08x" />\n' % (a, 0x7f010000 + k)
            k += 1
    write(os.path.join(V, 'public.xml'), body)
    print('strings', len(set(uses['string'])), 'colours', len(uses['color']), 'dimens', len(uses['dimen']))


if __name__ == '__main__':
    main()
