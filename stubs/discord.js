// Stand-in for Discord, not Discord: the REST API and gateway that JDA 5.0.0-alpha.18 uses here,
// on one HTTPS server on port 443. Prints the activity and each message posted.
const fs = require('fs');
const https = require('https');
const { WebSocketServer } = require('ws');

const CHANNEL = '751117020686319687', GUILD = '1', ME = { id: '2', username: 'bot', discriminator: '0001', bot: true };
let nextId = 10;

const server = https.createServer({ pfx: fs.readFileSync(__dirname + '/cert.p12'), passphrase: 'changeit' }, (req, res) => {
  let body = '';
  req.on('data', chunk => body += chunk);
  req.on('end', () => {
    const answer = (status, json) => res.writeHead(status).end(JSON.stringify(json));
    const path = req.url.replace('/api/v10/', '');
    const post = req.method == 'POST' && /^channels\/(\d+)\/messages$/.exec(path);
    if (!/^Bot \S/.test(req.headers.authorization)) return answer(401, { message: '401: Unauthorized' });
    if (req.method == 'GET' && path == 'users/@me') return answer(200, ME);
    if (!post) return answer(404, { message: '404: Not Found' });
    const message = JSON.parse(body);
    console.log(`message to ${post[1]}: ${message.content}`);
    answer(200, { ...message, id: String(nextId++), type: 0, channel_id: post[1], author: ME, mentions: [], mention_roles: [], attachments: [] });
  });
});

new WebSocketServer({ server }).on('connection', socket => {
  let seq = 1;
  const send = (op, d, t) => socket.send(JSON.stringify({ op, d, t, s: t && seq++ }));
  send(10, { heartbeat_interval: 41250 });
  socket.on('message', data => {
    const { op, d } = JSON.parse(data);
    if (op == 1) send(11);
    if (op != 2) return;
    for (const { type, name } of d.presence.activities) console.log(`activity: ${type == 3 ? 'Watching' : type} ${name}`);
    send(0, { user: ME, guilds: [{ id: GUILD, unavailable: true }], session_id: 'session', private_channels: [] }, 'READY');
    send(0, {
      id: GUILD, name: 'guild', owner_id: ME.id, member_count: 1, afk_timeout: 60, members: [{ user: ME, roles: [] }],
      roles: [{ id: GUILD, name: '@everyone', permissions: '0', position: 0, color: 0 }],
      channels: [{ id: CHANNEL, type: 0, name: 'console', position: 0, permission_overwrites: [] }],
      threads: [], emojis: [], stickers: [], voice_states: []
    }, 'GUILD_CREATE');
  });
});

server.listen(443);
