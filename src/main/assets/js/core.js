// Shared by the player pages: the bridge to the app (App.shareData), the reading settings that the
// app sets (font size, theme, dyslexic font) and the search in the shown text (jQuery + mark.js).

function app_send(message) {
  if (window.App) {
    window.App.shareData(message);
  }
}

// size in CSS pixels; the text's sizes are in rem
function app_setFontSize(size) {
  document.documentElement.style.fontSize = size + 'px';
}

function app_setTheme(theme) {
  document.documentElement.classList.toggle('theme-dark', theme === 'dark');
}

function app_setIsDyslexic(isDyslexic) {
  document.documentElement.classList.toggle('dyslexic', isDyslexic === true);
}

// Search: app_search marks every match of the query and sends the count as
// 'search:result:count:<n>'; app_searchNext and app_searchPrevious move to a match and return its
// position (1-based, 0 when there is none); app_searchClear removes the marks.
var appSearch = { root: null, marks: [], index: -1 };

function app_search(query) {
  var root = $(appSearch.root || document.body);
  root.unmark({
    done: function () {
      appSearch.marks = [];
      appSearch.index = -1;
      if (!query) {
        app_send('search:result:count:0');
        return;
      }
      root.mark(query, {
        className: 'app-search',
        separateWordSearch: false,
        done: function () {
          appSearch.marks = root.find('mark.app-search').toArray();
          app_send('search:result:count:' + appSearch.marks.length);
          appSearchGo(0);
        }
      });
    }
  });
}

function appSearchGo(index) {
  var count = appSearch.marks.length;
  if (count === 0) {
    return 0;
  }
  if (appSearch.index >= 0) {
    appSearch.marks[appSearch.index].classList.remove('current');
  }
  appSearch.index = (index + count) % count;
  var mark = appSearch.marks[appSearch.index];
  mark.classList.add('current');
  mark.scrollIntoView({ block: 'center' });
  return appSearch.index + 1;
}

function app_searchNext() {
  return appSearchGo(appSearch.index + 1);
}

function app_searchPrevious() {
  return appSearchGo(appSearch.index - 1);
}

function app_searchClear() {
  appSearch.marks = [];
  appSearch.index = -1;
  $(appSearch.root || document.body).unmark();
}
