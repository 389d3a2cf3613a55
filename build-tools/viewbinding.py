#!/usr/bin/env python3
"""View binding classes from the layouts, in the form the Android Gradle plugin generates them
(inflate/bind/getRoot and a field per view with an id), for this build without Gradle.
usage: viewbinding.py <res/layout dir> <output source root> <R package>"""
import os
import re
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'
DEFAULT_PACKAGE = 'mam.reader.ilibrary.databinding'
# layouts that belong to the resource library module keep its binding package
PACKAGES = {'activity_splash_screen': 'com.raja.resourcelib.databinding'}
VIEW_PACKAGES = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
                 'TextureView': 'android.view', 'WebView': 'android.webkit'}


def camel(name, upper):
    parts = [p for p in re.split(r'[_.]', name) if p]
    text = ''.join(p[0].upper() + p[1:] for p in parts)
    return text if upper else text[0].lower() + text[1:]


def binding_name(layout):
    return camel(layout, True) + 'Binding'


def binding_class(layout):
    return PACKAGES.get(layout, DEFAULT_PACKAGE) + '.' + binding_name(layout)


def view_class(tag):
    if '.' in tag:
        return tag
    return VIEW_PACKAGES.get(tag, 'android.widget') + '.' + tag


def fields(element, out):
    for child in element:
        view_id = child.get(ANDROID + 'id', '')
        if child.tag == 'include':
            layout = child.get('layout', '').replace('@layout/', '')
            if view_id:
                out.append((binding_class(layout), view_id.split('/')[-1], 'include'))
            continue
        if view_id.startswith('@+id/') or view_id.startswith('@id/'):
            out.append((view_class(child.tag), view_id.split('/')[-1], 'view'))
        fields(child, out)


def generate(path, out_root, r_package):
    layout = os.path.splitext(os.path.basename(path))[0]
    root = ET.parse(path).getroot()
    if root.get(TOOLS + 'viewBindingIgnore') == 'true':
        return
    package = PACKAGES.get(layout, DEFAULT_PACKAGE)
    name = binding_name(layout)
    root_type = view_class(root.tag)
    found = []
    root_id = root.get(ANDROID + 'id', '')
    if root_id:
        found.append((root_type, root_id.split('/')[-1], 'root'))
    fields(root, found)
    declarations = ''.join('    @NonNull\n    public final %s %s;\n\n' % (t, camel(i, False)) for t, i, _ in found)
    assignments = []
    for t, i, kind in found:
        if kind == 'root':
            value = '(%s) rootView' % t
        elif kind == 'include':
            value = '%s.bind(rootView.findViewById(R.id.%s))' % (t, i)
        else:
            value = 'rootView.findViewById(R.id.%s)' % i
        assignments.append('        this.%s = %s;\n' % (camel(i, False), value))
    inflate = '''    @NonNull
    public static %(n)s inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static %(n)s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.%(l)s, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
''' % {'n': name, 'l': layout}
    source = '''// Generated from res/layout/%(l)s.xml by build-tools/viewbinding.py. Do not edit.
package %(p)s;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import %(r)s.R;

public final class %(n)s implements ViewBinding {
    @NonNull
    private final %(rt)s rootView;

%(d)s    private %(n)s(@NonNull View rootView) {
        this.rootView = (%(rt)s) rootView;
%(a)s    }

    @Override
    @NonNull
    public %(rt)s getRoot() {
        return rootView;
    }

%(i)s
    @NonNull
    public static %(n)s bind(@NonNull View rootView) {
        return new %(n)s(rootView);
    }
}
''' % {'l': layout, 'p': package, 'r': r_package, 'n': name, 'rt': root_type, 'd': declarations,
       'a': ''.join(assignments), 'i': inflate}
    folder = os.path.join(out_root, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, name + '.java'), 'w') as f:
        f.write(source)


if __name__ == '__main__':
    layouts, out, r = sys.argv[1:4]
    if os.path.isdir(layouts):
        for file in sorted(os.listdir(layouts)):
            if file.endswith('.xml'):
                generate(os.path.join(layouts, file), out, r)
