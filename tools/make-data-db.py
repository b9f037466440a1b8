#!/usr/bin/env python3
"""Writes src/main/assets/data.db: table taiju2 (title, image, content), 88 rows whose pictures are
the stills bundled in src/main/assets/pic. Run from the project folder: python3 tools/make-data-db.py"""
import os, sqlite3
first = ["山海", "长街", "晚风", "星河", "故园", "雪夜", "青春", "远方", "江湖", "月光", "归途"]
second = ["往事", "来信", "之歌", "人家", "奇遇", "少年", "约定", "纪事"]
themes = ["亲情", "友情", "成长", "旅途", "家乡", "梦想", "重逢", "坚持"]
out = "src/main/assets/data.db"
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.execute("CREATE TABLE taiju2 (title TEXT, image TEXT, content TEXT)")
for i in range(88):
    title = first[i // 8] + second[i % 8]
    content = "《%s》讲述了一段关于%s的故事，节奏舒缓，画面清新，适合闲暇时观看。" % (title, themes[(i + i // 8) % 8])
    db.execute("INSERT INTO taiju2 VALUES (?, ?, ?)",
               (title, "file:///android_asset/pic/p%d.png" % (i % 18 + 1), content))
db.commit()
db.execute("VACUUM")
db.close()
