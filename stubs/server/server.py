#!/usr/bin/env python3
"""Local stand-in for the servers the app downloads from (its *.example hosts).

Not the real servers: every answer is a plain placeholder made here on first request (Python 3
standard library only, nothing binary is kept in the repository):
  page zips       */quran-pages/**.zip, */quran-hafizi/**.zip: qm1..qmN.png solid-colour pages, in a
                  "pages/" folder but for "hafizi" (N: total_pages of that type in the app's
                  quran_list.json asset, else 604; ".../high/..." gives larger pages); preview pages
                  */preview/*.png (".jpg" answers 404)
  audio           *.mp3: silent MPEG audio, AYAH_MS per ayah for "NNN.mp3" (a sura), one ayah else
  timing zips     *.zip under */quran-audio/ or *timing*: NAME.db, timings(sura, ayah, time in ms)
  database zips   other *.zip: NAME.db, the app's asset database of that name if it ships one, else
                  "words" the word-by-word table, a tafsir of the list its dbType's table, any other
                  name a translation table (fill_database)
  tafsir PDFs     */quran-tafsir/**.zip: NAME.pdf inside; *.pdf: a one-page PDF
  JSON lists      */api/reciters, */api/translations, */api/tafsirs, */api/options (versions)
  web pages       any other path without a file extension: a small HTML page linking a PDF
Hosts: stubs/server/hosts maps each host to 127.0.0.1 (the tests' JVM reads it through
-Djdk.net.hosts.file). Plain HTTP on port 80, HTTPS on 443 with the self-signed cert.pem/key.pem
made for those hosts (the build turns cert.pem into target/stub-truststore.p12).

Start (as root, from the project root):  python3 stubs/server/server.py
Options: --http-port N, --https-port N (0 leaves one out).
"""
import argparse
import io
import json
import os
import re
import sqlite3
import ssl
import struct
import sys
import tempfile
import threading
import zipfile
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
ROOT = os.path.dirname(os.path.dirname(HERE))
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')

# Ayahs per sura, 1..114.
AYAHS = [7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123, 111, 43, 52, 99, 128, 111, 110, 98,
         135, 112, 78, 118, 64, 77, 227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83, 182, 88, 75, 85,
         54, 53, 89, 59, 37, 35, 38, 29, 18, 45, 60, 49, 62, 55, 78, 96, 29, 22, 24, 13, 14, 11,
         11, 18, 12, 12, 30, 52, 52, 44, 28, 28, 20, 56, 40, 31, 50, 40, 46, 42, 29, 19, 36, 25,
         22, 17, 19, 26, 30, 20, 15, 21, 11, 8, 8, 19, 5, 8, 8, 11, 11, 8, 3, 9, 5, 4, 7, 3, 6, 3,
         5, 4, 5, 6]
AYAH_MS = 500  # length of one ayah in the placeholder audio and the timing databases
DEFAULT_PAGES = 604
PAGE_COLOURS = ['FFF3C4', 'D7ECFF', 'DFF5D8', 'FFE0E0', 'EADCFF', 'FFE9CC', 'D9F4F2']

RECITERS = [  # code, name
    ('jaber', 'Ali Jaber'), ('sudais', 'Abdur-Rahman as-Sudais'), ('maher', 'Maher al-Muaiqly'),
    ('alafasy', 'Mishary Rashid Alafasy'), ('ghamidi', 'Saad Al Ghamidi'), ('shuraim', 'Saud Al-Shuraim'),
    ('hudhaify', 'Ali Abdur-Rahman Al-Hudhaifi'), ('dosari', 'Yasser Al-Dosari'),
]
TRANSLATIONS = [  # db_name, translator_name, lang_code, lang_name; the first two ship with the app
    ('bn_taqi', 'বাংলা অনুবাদ', 'bn', 'Bangla'),
    ('en_taqi', 'English translation', 'en', 'English'),
    ('bn_muhi', 'মুহিউদ্দীন খান', 'bn', 'Bangla'),
    ('en_sahih', 'Saheeh International', 'en', 'English'),
    ('ur_jalandhry', 'Jalandhry', 'ur', 'Urdu'),
    ('fa_ansarian', 'Ansarian', 'fa', 'Persian'),
]
TAFSIRS = [  # db_name, name, lang_code, lang_name, type, db_type; the first two ship with the app
    ('tafsir_tawzihul_quran', 'তাফসীরে তাওযীহুল কুরআন', 'bn', 'Bangla', 'db', '3'),
    ('tafsir_mariful_quran', 'তাফসীরে মাআরিফুল কুরআন', 'bn', 'Bangla', 'db', '5'),
    ('tafsir_bn_short', 'সংক্ষিপ্ত তাফসীর', 'bn', 'Bangla', 'db', '1'),
    ('tafsir_ibn_kathir_en', 'Tafsir Ibn Kathir', 'en', 'English', 'db', '2'),
    ('tafsir_jalalayn_en', 'Tafsir al-Jalalayn', 'en', 'English', 'db', '4'),
    ('tafsir_pdf_bn', 'তাফসীর (PDF)', 'bn', 'Bangla', 'pdf', '0'),
]
# Server versions (options?show=all): above the shipped databases' so an update is offered.
VERSIONS = {'tafsir_tawzihul_quran': '2.0.0', 'tafsir_mariful_quran': '2.0.0', 'bn_taqi': '2.0.0'}
# The databases that only the server has are listed too (the app records a download's version).
VERSIONS.update({t[0]: '1.0.0' for t in TAFSIRS + TRANSLATIONS if t[0] not in VERSIONS and t[0] != 'en_taqi'})


# ---------------------------------------------------------------- placeholder files

def png(width, height, rgb):
    """A solid-colour RGB PNG."""
    r, g, b = bytes.fromhex(rgb)
    row = b'\x00' + bytes((r, g, b)) * width
    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(row * height, 9)) + chunk(b'IEND', b''))


def mp3(ms):
    """Silent MPEG-2 Layer III, 16 kHz mono 8 kbit/s: 36-byte frames of 36 ms, zero side info."""
    frame = b'\xff\xf3\x18\xc0' + bytes(32)
    return frame * max(1, -(-ms // 36))


def pdf(title):
    """A one-page PDF with a coloured band and the title."""
    text = title.replace('\\', '').replace('(', '').replace(')', '')
    stream = ('0.85 0.92 1 rg 40 700 515 80 re f 0 0 0 rg BT /F1 24 Tf 60 730 Td (%s) Tj ET' % text).encode()
    objs = [b'<< /Type /Catalog /Pages 2 0 R >>',
            b'<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
            b'<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R '
            b'/Resources << /Font << /F1 5 0 R >> >> >>',
            b'<< /Length %d >>\nstream\n' % len(stream) + stream + b'\nendstream',
            b'<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>']
    out = io.BytesIO()
    out.write(b'%PDF-1.4\n')
    offsets = []
    for i, body in enumerate(objs, 1):
        offsets.append(out.tell())
        out.write(b'%d 0 obj\n' % i + body + b'\nendobj\n')
    xref = out.tell()
    out.write(b'xref\n0 %d\n0000000000 65535 f \n' % (len(objs) + 1))
    for off in offsets:
        out.write(b'%010d 00000 n \n' % off)
    out.write(b'trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n' % (len(objs) + 1, xref))
    return out.getvalue()


def zipped(entries, compress=True):
    out = io.BytesIO()
    with zipfile.ZipFile(out, 'w', zipfile.ZIP_DEFLATED if compress else zipfile.ZIP_STORED) as z:
        for name, data in entries:
            z.writestr(name, data)
    return out.getvalue()


def sqlite_bytes(build):
    """Runs build(connection) on a new database file and returns the file's bytes."""
    fd, path = tempfile.mkstemp(suffix='.db')
    os.close(fd)
    try:
        con = sqlite3.connect(path)
        build(con)
        con.commit()
        con.close()
        with open(path, 'rb') as f:
            return f.read()
    finally:
        os.remove(path)


def verses():
    for sura, count in enumerate(AYAHS, 1):
        for ayah in range(1, count + 1):
            yield sura, ayah


def timing_db(con):
    con.execute('CREATE TABLE timings (sura INTEGER NOT NULL, ayah INTEGER NOT NULL, time INTEGER NOT NULL, '
                'PRIMARY KEY (sura, ayah))')
    con.executemany('INSERT INTO timings VALUES (?, ?, ?)',
                    ((s, a, (a - 1) * AYAH_MS) for s, a in verses()))


def asset_database(name):
    """The app's own asset database called NAME.db, if it ships one."""
    for base, _, files in os.walk(ASSETS):
        if name + '.db' in files:
            return os.path.join(base, name + '.db')
    return None


def database(name):
    """NAME.db: the app's own asset database of that name if it ships one, else a placeholder."""
    path = asset_database(name)
    if path:
        with open(path, 'rb') as f:
            return f.read()
    kind = 'words' if name == 'words' else '1'
    for code, _, _, _, _, db_type in TAFSIRS:
        if code == name:
            kind = db_type
    return sqlite_bytes(lambda con: fill_database(con, kind, name))


def fill_database(con, kind, name):
    """The tables the app reads (the Room entities of databases/**, the words SQL), all verses.

    kind: 'words', or the tafsir dbType; 1 (and every translation) is the translation table."""
    if kind == 'words':
        con.execute('CREATE TABLE words (id INTEGER PRIMARY KEY, sura_id INTEGER, verse_id INTEGER, '
                    'word_no INTEGER, word_en TEXT, word_bn TEXT, trans_en TEXT)')
        # One row per word of the bundled Arabic text (split on spaces, as the app does), else 3.
        counts = {}
        quran = asset_database('quran')
        if quran:
            with sqlite3.connect(quran) as q:
                counts = {(s, a): len(text.strip().split(' '))
                          for s, a, text in q.execute('SELECT sura_id, verse_id, content FROM verses')}
        con.executemany('INSERT INTO words (sura_id, verse_id, word_no, word_en, word_bn, trans_en) '
                        'VALUES (?, ?, ?, ?, ?, ?)',
                        ((s, a, w, 'meaning %d' % w, 'শব্দ %d' % w, 'kalima %d' % w)
                         for s, a in verses() for w in range(1, counts.get((s, a), 3) + 1)))
        return
    con.execute('PRAGMA user_version = 1')  # the Room databases' version
    if kind in ('2', '3'):  # numbered entries per verse
        con.execute('CREATE TABLE `tafsir` (`id` INTEGER NOT NULL, `sura_id` INTEGER, `verse_id` INTEGER, '
                    '`tafsir_id` INTEGER, `content` TEXT, PRIMARY KEY(`id`))')
        con.executemany('INSERT INTO tafsir (sura_id, verse_id, tafsir_id, content) VALUES (?, ?, ?, ?)',
                        ((s, a, t, 'Tafsir %s %d:%d, part %d' % (name, s, a, t))
                         for s, a in verses() for t in (1, 2)))
    elif kind in ('4', '5'):  # one entry per range of verses
        con.execute('CREATE TABLE `tafsir` (`id` INTEGER NOT NULL, `sura_id` INTEGER, `verse_start` INTEGER, '
                    '`verse_end` INTEGER, `intro` TEXT, `summary` TEXT, `accessories` TEXT, PRIMARY KEY(`id`))')
        con.executemany('INSERT INTO tafsir (sura_id, verse_start, verse_end, intro, summary, accessories) '
                        'VALUES (?, ?, ?, ?, ?, ?)',
                        ((s, a, min(a + 4, AYAHS[s - 1]), 'Introduction %s %d:%d' % (name, s, a),
                          'Summary %s %d:%d' % (name, s, a), 'Notes %s %d:%d' % (name, s, a))
                         for s, a in verses() if a % 5 == 1))
    else:
        con.execute('CREATE TABLE `translation` (`id` INTEGER NOT NULL, `sura_id` INTEGER, `verse_id` INTEGER, '
                    '`content` TEXT, PRIMARY KEY(`id`))')
        con.executemany('INSERT INTO translation VALUES (?, ?, ?, ?)',
                        ((i, s, a, 'Translation %s %d:%d' % (name, s, a)) for i, (s, a) in enumerate(verses(), 1)))


def page_count(kind):
    """total_pages of the print of that type in the app's quran_list.json asset."""
    for base, _, files in os.walk(ASSETS):
        if 'quran_list.json' in files:
            with open(os.path.join(base, 'quran_list.json'), encoding='utf-8') as f:
                for item in json.load(f):
                    if item.get('type') == kind and item.get('total_pages'):
                        return int(item['total_pages'])
    return DEFAULT_PAGES


def page_zip(stem, high):
    """The print's pages; all but "hafizi" sit in a "pages/" folder of the zip."""
    kind = re.sub(r'-new$', '', stem)
    folder = '' if kind == 'hafizi' else 'pages/'
    width, height = (480, 720) if high else (240, 360)
    images = {c: png(width, height, c) for c in PAGE_COLOURS}
    pages = [('%sqm%d.png' % (folder, n), images[PAGE_COLOURS[(n - 1) % len(PAGE_COLOURS)]])
             for n in range(1, page_count(kind) + 1)]
    return zipped(([(folder, b'')] if folder else []) + pages, compress=False)


def json_lists(name):
    if name == 'reciters':
        rows = [{'id': i, 'name': n, 'base_url': 'http://cdn.reciters.example/quran-audio/reciters/' + c}
                for i, (c, n) in enumerate(RECITERS, 1)]
        return {'data': {'count': len(rows), 'rows': rows}}
    if name == 'translations':
        rows = [{'id': i, 'db_name': d, 'translator_name': t, 'lang_code': c, 'lang_name': l}
                for i, (d, t, c, l) in enumerate(TRANSLATIONS, 1)]
        return {'data': {'count': len(rows), 'rows': rows}}
    if name == 'tafsirs':
        rows = [{'id': i, 'db_name': d, 'translator_name': t, 'lang_code': c, 'lang_name': l,
                 'type': ty, 'db_type': dt} for i, (d, t, c, l, ty, dt) in enumerate(TAFSIRS, 1)]
        return {'data': {'count': len(rows), 'rows': rows}}
    if name == 'options':
        return {'data': [{'name': k, 'value': v} for k, v in VERSIONS.items()]}
    return None


def answer(path):
    """(content type, body) for a request path, or None for 404."""
    path = path.split('?')[0]
    name = path.rsplit('/', 1)[-1]
    stem, ext = os.path.splitext(name)
    ext = ext.lower()
    if '/api/' in path and not ext:
        data = json_lists(name)
        return ('application/json; charset=utf-8', json.dumps(data, ensure_ascii=False).encode()) if data else None
    if ext == '.mp3':
        ms = AYAHS[int(stem) - 1] * AYAH_MS if re.fullmatch(r'\d{3}', stem) and 0 < int(stem) <= 114 else AYAH_MS
        return 'audio/mpeg', mp3(ms)
    if ext == '.png':
        n = int(re.sub(r'\D', '', stem) or 1)
        return 'image/png', png(240, 360, PAGE_COLOURS[(n - 1) % len(PAGE_COLOURS)])
    if ext == '.pdf':
        return 'application/pdf', pdf('Placeholder PDF: ' + stem)
    if ext == '.zip':
        if '/quran-pages/' in path or '/quran-hafizi/' in path:
            return 'application/zip', page_zip(stem, '/high/' in path)
        if '/quran-tafsir/' in path:
            return 'application/zip', zipped([(stem + '.pdf', pdf('Placeholder tafsir: ' + stem))])
        if '/quran-audio/' in path or 'timing' in path:
            return 'application/zip', zipped([(stem + '.db', sqlite_bytes(timing_db))])
        return 'application/zip', zipped([(stem + '.db', database(stem))])
    if not ext:
        links = '<li><a href="/files/book.pdf">book.pdf</a></li>'
        return 'text/html; charset=utf-8', ('<!DOCTYPE html><html><head><meta charset="utf-8"><title>%s</title>'
                                            '</head><body><h1>Placeholder page</h1><ul>%s</ul></body></html>'
                                            % (path, links)).encode()
    return None


_cache = {}
_lock = threading.Lock()


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def do_GET(self):
        self.reply(True)

    def do_HEAD(self):
        self.reply(False)

    def reply(self, body):
        key = self.path.split('?')[0] if '/api/' not in self.path else self.path
        with _lock:
            found = _cache.get(key)
        if found is None:
            try:
                found = answer(self.path) or ()
            except Exception as e:  # a placeholder that cannot be made is a server error
                self.log_error('%s: %r', self.path, e)
                self.send_error(500)
                return
            with _lock:
                _cache[key] = found
        if not found:
            self.send_error(404)
            return
        kind, data = found
        self.send_response(200)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        if body:
            try:
                self.wfile.write(data)
            except (BrokenPipeError, ConnectionResetError):
                pass  # the app cancelled the download

    def log_message(self, fmt, *args):
        sys.stderr.write('%s %s\n' % (self.headers.get('Host', '-') if self.headers else '-', fmt % args))


def main():
    p = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    p.add_argument('--http-port', type=int, default=80)
    p.add_argument('--https-port', type=int, default=443)
    args = p.parse_args()
    servers = []
    if args.http_port:
        servers.append(ThreadingHTTPServer(('0.0.0.0', args.http_port), Handler))
    if args.https_port:
        https = ThreadingHTTPServer(('0.0.0.0', args.https_port), Handler)
        context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        context.load_cert_chain(os.path.join(HERE, 'cert.pem'), os.path.join(HERE, 'key.pem'))
        https.socket = context.wrap_socket(https.socket, server_side=True, do_handshake_on_connect=False)
        servers.append(https)
    for s in servers:
        s.daemon_threads = True
        threading.Thread(target=s.serve_forever, daemon=True).start()
    print('stub server ready on ports %s' % ', '.join(str(s.server_address[1]) for s in servers), flush=True)
    try:
        threading.Event().wait()
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
