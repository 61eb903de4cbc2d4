// Media overlays (DAISY 2.02 and 3, EPUB 3): smilClips reads a SMIL document into its clips, each a
// text fragment and the span of audio that reads it; smilPlayer plays the clips of one SMIL file in
// order with one audio element and calls back at each clip, each second and at the end.

// '12.5s', 'npt=12.5s', '0:00:12.500', '12500ms', '2min' -> seconds
function smilClock(value) {
  if (!value) {
    return 0;
  }
  var text = value.replace(/^npt=/, '').trim();
  if (text.indexOf(':') >= 0) {
    return text.split(':').reduce(function (sum, part) {
      return sum * 60 + parseFloat(part);
    }, 0);
  }
  var number = parseFloat(text);
  if (/ms$/.test(text)) {
    return number / 1000;
  }
  if (/min$/.test(text)) {
    return number * 60;
  }
  if (/h$/.test(text)) {
    return number * 3600;
  }
  return number;
}

// resolve(src) turns a src of the SMIL file into the address the page uses. Each clip gets offset,
// its start in the file's own time line; the list gets duration, the sum of its clips.
function smilClips(doc, resolve) {
  var clips = [];
  var pars = doc.getElementsByTagName('par');
  for (var i = 0; i < pars.length; i++) {
    var par = pars[i];
    var text = par.getElementsByTagName('text')[0];
    var audios = par.getElementsByTagName('audio');
    var clip = {
      text: text ? resolve(text.getAttribute('src')) : null,
      ids: [par.getAttribute('id'), text ? text.getAttribute('id') : null],
      audio: null,
      begin: 0,
      end: 0
    };
    if (audios.length === 0) {
      clips.push(clip);
    }
    for (var j = 0; j < audios.length; j++) {
      var audio = audios[j];
      clips.push(Object.assign({}, clip, {
        audio: resolve(audio.getAttribute('src')),
        begin: smilClock(audio.getAttribute('clip-begin') || audio.getAttribute('clipBegin')),
        end: smilClock(audio.getAttribute('clip-end') || audio.getAttribute('clipEnd'))
      }));
    }
  }
  var time = 0;
  clips.forEach(function (clip) {
    clip.offset = time;
    time += Math.max(0, clip.end - clip.begin);
  });
  clips.duration = time;
  return clips;
}

// on: clip(clip), progress(time, duration), state(isPlaying), end() (true when playing goes on),
// ready() once the first audio can play. urlOf(src) gives the audio element's source for a clip's
// audio (a promise).
function smilPlayer(audio, on, urlOf) {
  var player = {
    clips: [],
    index: -1,
    playing: false,
    loading: false,
    rate: 1,
    source: null,
    token: 0,
    second: -1,

    load: function (clips) {
      player.clips = clips;
      player.index = -1;
      player.second = -1;
    },

    // the time in the current file's time line
    time: function () {
      var clip = player.clips[player.index];
      if (!clip) {
        return 0;
      }
      if (clip.audio !== player.source) {
        return clip.offset;
      }
      var into = Math.min(Math.max(audio.currentTime - clip.begin, 0), clip.end - clip.begin);
      return clip.offset + into;
    },

    setPlaying: function (playing) {
      if (player.playing !== playing) {
        player.playing = playing;
        on.state(playing);
      }
    },

    // goes to the clip at time (in the file's time line) and plays from there when play is true
    seek: function (time, play) {
      var index = 0;
      for (var i = 0; i < player.clips.length; i++) {
        if (player.clips[i].offset <= time) {
          index = i;
        }
      }
      var clip = player.clips[index];
      return player.go(index, clip ? Math.max(0, time - clip.offset) : 0, play);
    },

    go: function (index, into, play) {
      var clip = player.clips[index];
      var token = ++player.token;
      player.index = index;
      player.loading = false;
      if (!play) {
        player.pause();
      }
      if (!clip) {
        return Promise.resolve();
      }
      on.clip(clip);
      if (!clip.audio) {
        if (play && index + 1 < player.clips.length) {
          return player.go(index + 1, 0, play);
        }
        player.setPlaying(false);
        return Promise.resolve();
      }
      player.loading = true;
      var ready = Promise.resolve();
      if (clip.audio !== player.source) {
        audio.pause();
        ready = urlOf(clip.audio).then(function (url) {
          return new Promise(function (resolve) {
            audio.addEventListener('loadedmetadata', resolve, { once: true });
            audio.addEventListener('error', resolve, { once: true });
            audio.src = url;
          });
        }).then(function () {
          player.source = clip.audio;
        });
      }
      return ready.then(function () {
        if (token !== player.token) {
          return;
        }
        player.loading = false;
        audio.currentTime = clip.begin + into;
        audio.defaultPlaybackRate = player.rate;
        audio.playbackRate = player.rate;
        player.report(true);
        if (play) {
          player.play();
        }
      });
    },

    play: function () {
      if (player.index < 0) {
        return player.go(0, 0, true);
      }
      if (player.source !== (player.clips[player.index] || {}).audio) {
        return player.go(player.index, 0, true);
      }
      player.setPlaying(true);
      return audio.play().catch(function () {
        player.setPlaying(false);
      });
    },

    pause: function () {
      audio.pause();
      player.setPlaying(false);
    },

    setRate: function (rate) {
      player.rate = rate;
      audio.defaultPlaybackRate = rate;
      audio.playbackRate = rate;
    },

    // at a clip's end: the next clip, straight on when it follows in the same audio file
    advance: function () {
      var clip = player.clips[player.index];
      var next = player.clips[player.index + 1];
      if (!next) {
        // past the last clip; on.end() returns true when it goes on playing elsewhere
        audio.pause();
        player.index = player.clips.length;
        if (!on.end()) {
          player.setPlaying(false);
        }
      } else if (next.audio === clip.audio && Math.abs(next.begin - clip.end) < 0.1) {
        player.index++;
        on.clip(next);
      } else {
        player.go(player.index + 1, 0, true);
      }
    },

    report: function (always) {
      var time = player.time();
      if (always || Math.floor(time) !== player.second) {
        player.second = Math.floor(time);
        on.progress(time, player.clips.duration || 0);
      }
    },

    tick: function () {
      var clip = player.clips[player.index];
      if (!player.playing || player.loading || !clip || clip.audio !== player.source) {
        return;
      }
      if (audio.ended || audio.currentTime >= clip.end - 0.02) {
        player.advance();
        return;
      }
      player.report(false);
    },

    abort: function () {
      player.token++;
      player.pause();
      clearInterval(player.timer);
      audio.removeAttribute('src');
      audio.load();
    }
  };
  audio.addEventListener('canplay', on.ready, { once: true });
  player.timer = setInterval(player.tick, 100);
  return player;
}
