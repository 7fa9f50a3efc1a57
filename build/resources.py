#!/usr/bin/env python3
"""Unpacks the aar dependencies, makes their resources readable for Debian's aapt (v1),
puts their classes on the classpath and runs aapt, which writes R.java and the resource table.
Usage: resources.py <target dir> <project dir>"""
import glob, os, re, shutil, subprocess, sys, zipfile

target, project = sys.argv[1], sys.argv[2]
framework = '/usr/share/android-framework-res/framework-res.apk'
classes = os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources', 'r')
work = os.path.join(target, 'aar')
shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
os.makedirs(gen, exist_ok=True)


def fix_values(text, material):
    text = re.sub(r'<id\s+name="([^"]+)"\s*>[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<attr\s+([^>]*?)\s*format="[^"]*"\s*([^>]*name="android:[^"]*"[^>]*)>',
                  r'<attr \1 \2>', text)
    text = re.sub(r'<attr\s+(name="android:[^"]*")\s*format="[^"]*"', r'<attr \1', text)
    if material:
        text = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>',
                      r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text


packages, res_dirs = [], []
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(work, name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes)
    manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    res = os.path.join(out, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    material = name.startswith('material-')
    for folder in os.listdir(res):
        path = os.path.join(res, folder)
        level = re.search(r'-v(\d+)$', folder)
        if material and level and int(level.group(1)) > 29:
            shutil.rmtree(path)
            continue
        for f in glob.glob(os.path.join(path, '*.xml')):
            text = open(f, encoding='utf-8').read()
            if folder.startswith('values'):
                text = fix_values(text, material)
            elif folder.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            open(f, 'w', encoding='utf-8').write(text)
    res_dirs.append(res)

command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(project, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(project, 'src', 'main', 'res')]
for res in res_dirs:
    command += ['-S', res]
command += ['-I', framework, '-J', gen, '--extra-packages', ':'.join(sorted(set(packages))),
            '-F', os.path.join(target, 'resources.ap_')]
# BuildConfig, as the Android build writes it; libraries such as Razorpay's checkout read it.
manifest = open(os.path.join(project, 'src', 'main', 'AndroidManifest.xml'), encoding='utf-8').read()
app = re.search(r'package="([^"]+)"', manifest).group(1)
build_config = os.path.join(gen, *app.split('.'), 'BuildConfig.java')
os.makedirs(os.path.dirname(build_config), exist_ok=True)
open(build_config, 'w', encoding='utf-8').write(
    'package %s;\n\npublic final class BuildConfig {\n'
    '    public static final boolean DEBUG = true;\n'
    '    public static final String APPLICATION_ID = "%s";\n'
    '    public static final String BUILD_TYPE = "debug";\n'
    '    public static final int VERSION_CODE = %s;\n'
    '    public static final String VERSION_NAME = "%s";\n}\n'
    % (app, app, re.search(r'android:versionCode="([^"]+)"', manifest).group(1),
       re.search(r'android:versionName="([^"]+)"', manifest).group(1)))
sys.exit(subprocess.call(command))
