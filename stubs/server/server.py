#!/usr/bin/env python3
"""Local stand-in for the servers the app downloads from (its *.example hosts).

Not the real servers: every answer is a plain placeholder made here on first request (Python 3
standard library only, nothing binary is kept in the repository):
  page zips       */quran-pages/**.zip, */quran-hafizi/**.zip: qm1..qmN.png solid-colour pages
                  (N from quran_lists.total_pages of an asset database, else 604; ".../high/..."
                  gives larger pages), preview pages */preview/*.png (".jpg" answers 404)
  audio           *.mp3: silent MPEG audio, SURA_MS per ayah for "NNN.mp3" (a sura), one ayah else
  timing zips     *.zip under */quran-audio/ or *timing*: NAME.db with timings(sura, ayah, time ms)
  database zips   other *.zip: NAME.db; "words" the word-by-word table, a tafsir name from the
                  tafsir list its dbType's tables, any other name a translation (see db_tables())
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

RECITERS = [  # code, name, Bangla name, highlighting
    ('jaber', 'Ali Jaber', 'আলী জাবের', True),
    ('sudais', 'Abdur-Rahman as-Sudais', 'আব্দুর রহমান আস-সুদাইস', True),
    ('maher', 'Maher al-Muaiqly', 'মাহের আল-মুয়াইকলি', False),
    ('alafasy', 'Mishary Rashid Alafasy', 'মিশারি রাশিদ আল-আফাসি', True),
]
TRANSLATIONS = [  # db_name, translator_name, lang_code, lang_name
    ('bn_muhi', 'Muhiuddin Khan', 'bn', 'Bangla'),
    ('bn_taqi', 'Taqi Usmani', 'bn', 'Bangla'),
    ('en_sahih', 'Saheeh International', 'en', 'English'),
    ('ur_jalandhry', 'Jalandhry', 'ur', 'Urdu'),
    ('fa_ansarian', 'Ansarian', 'fa', 'Persian'),
]
TAFSIRS = [  # db_name, name, lang_code, lang_name, type, db_type
    ('tafsir_mariful_quran', 'Tafsir Maariful Quran', 'bn', 'Bangla', 'db', '5'),
    ('tafsir_tawzihul_quran', 'Tafsir Tawzihul Quran', 'bn', 'Bangla', 'db', '3'),
    ('tafsir_ibn_kathir_en', 'Tafsir Ibn Kathir', 'en', 'English', 'db', '2'),
    ('tafsir_jalalayn_en', 'Tafsir al-Jalalayn', 'en', 'English', 'db', '4'),
    ('tafsir_bn_short', 'Short Tafsir', 'bn', 'Bangla', 'db', '1'),
    ('tafsir_pdf_bn', 'Tafsir (PDF)', 'bn', 'Bangla', 'pdf', '0'),
]
VERSIONS = {'tafsir_mariful_quran': '1.0.1', 'tafsir_tawzihul_quran': '1.0.1', 'bn_muhi': '1.0.1',
            'bn_taqi': '1.0.1'}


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
    path = asset_database(name)
    if path:
        with open(path, 'rb') as f:
            return f.read()
    return sqlite_bytes(lambda con: fill_database(con, name))


def fill_database(con, name):
    kind = 'words' if name == 'words' else 'translation'
    for code, _, _, _, _, db_type in TAFSIRS:
        if code == name:
            kind = 'tafsir%s' % db_type
    for statement, rows in SCHEMAS.get(kind, SCHEMAS['translation'])(name):
        con.execute(statement)
        for table, values in rows:
            if values:
                marks = ','.join('?' * len(values[0]))
                con.executemany('INSERT INTO %s VALUES (%s)' % (table, marks), values)


def first_verses(count=7):
    """The verses the placeholder databases fill: the first suras, 'count' ayahs each at most."""
    for sura in range(1, 115):
        for ayah in range(1, min(count, AYAHS[sura - 1]) + 1):
            yield sura, ayah


def translation_schema(name):
    rows = [(i, s, a, 'Translation %s %d:%d' % (name, s, a)) for i, (s, a) in enumerate(first_verses(), 1)]
    return [('CREATE TABLE IF NOT EXISTS `%s` (`id` INTEGER NOT NULL, `sura_id` INTEGER NOT NULL, '
             '`verse_id` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`id`))' % name, [(name, rows)])]


def words_schema(name):
    rows = []
    for s, a in first_verses():
        for w in range(1, 4):
            rows.append((len(rows) + 1, s, a, w, 'كلمة', 'kalima', 'word %d' % w, 'শব্দ %d' % w))
    return [('CREATE TABLE IF NOT EXISTS `words` (`id` INTEGER NOT NULL, `sura_id` INTEGER NOT NULL, '
             '`verse_id` INTEGER NOT NULL, `word_id` INTEGER NOT NULL, `arabic` TEXT, '
             '`transliteration` TEXT, `en` TEXT, `bn` TEXT, PRIMARY KEY(`id`))', [('words', rows)])]


SCHEMAS = {'translation': translation_schema, 'words': words_schema}
for _t in ('1', '2', '3', '4', '5'):
    SCHEMAS['tafsir' + _t] = translation_schema


def page_count(kind):
    """total_pages of the print called kind in an asset database's quran_lists table."""
    for base, _, files in os.walk(ASSETS):
        for f in files:
            if not f.endswith('.db'):
                continue
            try:
                con = sqlite3.connect('file:%s?mode=ro' % os.path.join(base, f), uri=True)
                row = con.execute('SELECT total_pages FROM quran_lists WHERE type = ? OR destination = ?',
                                  (kind, kind)).fetchone()
                con.close()
                if row and row[0]:
                    return int(row[0])
            except sqlite3.Error:
                pass
    return DEFAULT_PAGES


def page_zip(stem, high):
    kind = re.sub(r'-new$', '', stem)
    width, height = (480, 720) if high else (240, 360)
    images = {c: png(width, height, c) for c in PAGE_COLOURS}
    pages = [('qm%d.png' % n, images[PAGE_COLOURS[(n - 1) % len(PAGE_COLOURS)]])
             for n in range(1, page_count(kind) + 1)]
    return zipped(pages, compress=False)


def json_lists(name):
    if name == 'reciters':
        rows = [{'id': i, 'name': n, 'name_bn': bn, 'code_name': c,
                 'base_url': 'http://cdn.reciters.example/quran-audio/reciters/' + c,
                 'timestamp_url': 'http://cdn.reciters.example/quran-audio/timing/%s.zip' % c,
                 'is_highlighting_supported': h, 'sura_counter': 0, 'ayat_counter': 0, 'status': True}
                for i, (c, n, bn, h) in enumerate(RECITERS, 1)]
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
        return ('application/json', json.dumps(data, ensure_ascii=False).encode()) if data else None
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
