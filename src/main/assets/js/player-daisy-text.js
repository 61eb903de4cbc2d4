// Runs in each page of a DAISY text book (the app's server adds it, after core.js, to every HTML
// page of the book): tells the app that the page is ready and which page it shows, as
// 'event:progress:<href>' with the page's address as nav.ncx names it, so the app sets its controls.
(function () {
  var helper = document.querySelector('.focus-helpers');
  if (helper) {
    // the reader's focus starts at the top of each new page
    helper.tabIndex = -1;
    helper.focus();
  }

  function sendProgress() {
    app_send('event:progress:' + decodeURIComponent(location.pathname.substring(1)) + location.hash);
  }

  window.addEventListener('hashchange', sendProgress);
  app_send('event:reader.ready');
  sendProgress();
})();
