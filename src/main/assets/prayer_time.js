// Today's prayer times for Dhaka from the standard solar formulas: Fajr and Isha at 18 degrees,
// Hanafi Asr (shadow factor 2), Dhuhr at solar noon, sunrise and Maghrib at -0.833 degrees.
// Times are hours in the device's time zone.
function prayerTimes(now) {
  var r = Math.PI / 180, lat = 23.8103 * r, lon = 90.4125;
  // Days from 1 Jan 2000 12:00 UTC to today's local noon at Dhaka
  var d = Date.UTC(now.getFullYear(), now.getMonth(), now.getDate()) / 864e5 - 10957 - lon / 360;
  var g = (357.529 + 0.98560028 * d) * r, q = 280.459 + 0.98564736 * d;
  var L = (q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g)) * r, e = (23.439 - 3.6e-7 * d) * r;
  var dec = Math.asin(Math.sin(e) * Math.sin(L));
  var eqt = q / 15 - Math.atan2(Math.cos(e) * Math.sin(L), Math.cos(L)) / r / 15;
  eqt -= 24 * Math.round(eqt / 24);
  var noon = 12 - lon / 15 - eqt - now.getTimezoneOffset() / 60;
  function h(alt) { // hours from solar noon to the sun at altitude alt (radians)
    return Math.acos((Math.sin(alt) - Math.sin(lat) * Math.sin(dec)) / (Math.cos(lat) * Math.cos(dec))) / r / 15;
  }
  var asr = Math.atan(1 / (2 + Math.tan(Math.abs(lat - dec))));
  return [noon - h(-18 * r), noon - h(-0.833 * r), noon, noon + h(asr), noon + h(-0.833 * r), noon + h(-18 * r)];
}

function hhmm(t) {
  var m = (Math.round(t * 60) % 1440 + 1440) % 1440, hh = Math.floor(m / 60), mm = m % 60;
  return (hh < 10 ? '0' : '') + hh + ':' + (mm < 10 ? '0' : '') + mm;
}

// Fills #date and #times with today's date and the six times, labelled by names, in the given digits
function showPrayerTimes(names, digits) {
  var now = new Date(), t = prayerTimes(now), rows = '';
  function loc(s) { return s.replace(/[0-9]/g, function (c) { return digits[c]; }); }
  document.getElementById('date').textContent =
    loc(now.getDate() + '/' + (now.getMonth() + 1) + '/' + now.getFullYear());
  for (var i = 0; i < 6; i++) rows += '<tr><td>' + names[i] + '</td><td>' + loc(hhmm(t[i])) + '</td></tr>';
  document.getElementById('times').innerHTML = rows;
}
