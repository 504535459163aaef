-- The app's database. Dates are yyyy-MM-dd text, times HH:mm.
CREATE TABLE Venues (
    _id INTEGER PRIMARY KEY,
    title TEXT,
    subtitle TEXT,
    description TEXT,
    photo_credit TEXT,
    photo_credit2 TEXT,
    photo_suffix TEXT,
    photo_suffix2 TEXT,
    gps_latitude REAL,
    gps_longitude REAL,
    link1 TEXT,
    link2 TEXT,
    link3 TEXT,
    link4 TEXT,
    link5 TEXT,
    link6 TEXT,
    generic1 TEXT,
    generic2 TEXT,
    generic3 TEXT,
    generic4 TEXT,
    generic5 TEXT,
    generic6 TEXT,
    tags TEXT,
    pin_image TEXT,
    pin_color TEXT,
    is_rateable INTEGER NOT NULL DEFAULT 0
);

CREATE TABLE Shows (
    _id INTEGER PRIMARY KEY,
    venue_id INTEGER,
    object_type INTEGER,
    object_id INTEGER,
    object_title TEXT,
    object_subtitle TEXT,
    object_photo_suffix TEXT,
    ref_date TEXT,
    date_start TEXT,
    time_start TEXT,
    date_end TEXT,
    time_end TEXT,
    tags TEXT
);

CREATE VIEW ShowsExtended AS SELECT * FROM Shows;
